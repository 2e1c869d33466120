package app.editor.text;

import android.graphics.Typeface;

import com.MyApplication;
import com.main.all.DisplayActivity;

import app.editor.decor.FontAdapter;

// What the font list does with a font that is on the device: the text takes it.
public class TextFontController implements FontAdapter.FontListener {

    public final DisplayActivity activity;

    public TextFontController(DisplayActivity activity) {
        this.activity = activity;
    }

    public void onFontSelected(String fontName, int position) {
        // The font is read from the font folder by file name, and that name is kept with the text.
        Typeface typeface = Typeface.createFromFile(MyApplication.Companion.getFontsPath() + "/" + fontName);
        activity.activeTextView.setFont(typeface, fontName);
    }
}
