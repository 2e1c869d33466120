package app.editor.sticker;

import android.content.Context;

/** A picture from the gallery placed on the canvas as a sticker. */
public class EditableSticker extends StickerView {

    public EditableSticker(Context context) {
        super(context);
    }

    /**
     * True while the sticker shows its outline and corner handles.
     */
    public boolean getEditMode() {
        return isInEdit;
    }
}
