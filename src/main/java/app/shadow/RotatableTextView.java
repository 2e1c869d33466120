/*
 * Builds a text sticker in code: a white 1dp border and a vertical pair of ShadowTextViews, the
 * second flipped with scaleY -1. Both are inset by half a handle, so the four 24dp corner handles
 * sit on the border's corners. The two copies always take the same text, colour and font. Shader
 * changes record a type in customShaderType and post one task per copy, so the work runs later on
 * the UI thread. The task classes are given this view. Touches on the body go to a
 * ShadowTouchListener with a double-tap detector and this view as its callback.
 */
package app.shadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.display.DisplayUnits;

// A name sticker: the real text over its mirrored copy (the shadow), in a border with
// delete, edit, rotate and scale handles. Moved by a ShadowTouchListener.
public class RotatableTextView extends RelativeLayout implements TouchCallback {

    /**
     * Callbacks for centring and for each phase of drag, rotate and scale touches; this class
     * itself calls none of them.
     */
    public interface RotateListener {
        void onCenterX(View view);
        void onCenterY(View view);
        void onCenterXY(View view);
        void onOtherXY(View view);
        void onTouchDown(View view);
        void onTouchMove(View view);
        void onTouchUp(View view);
        void onRotateDown(View view);
        void onRotateMove(View view);
        void onRotateUp(View view);
        void onScaleDown(View view);
        void onScaleMove(View view);
        void onScaleUp(View view);
    }

    public Context context;
    public RotateListener listener;
    /**
     * The TextInfo last applied by setTextInfo.
     */
    public TextInfo textInfo;
    public ShadowTextView textView;
    public ShadowTextView shadowText;
    public View borderLayout;
    public ImageView deleteButton, editButton, rotateButton, scaleButton;
    public Animation animation;
    /**
     * Read back as whole pixels by getMainWidth and getMainHeight, truncated toward zero.
     */
    public float mainWidth, mainHeight;
    // rotate handle: the sticker's centre on screen and the angles of the drag
    public float centerX, centerY, startRotation;
    public double startAngle, angle, offset;
    // scale handle
    public int startWidth, startHeight, startLeftMargin, startTopMargin;
    /**
     * minSize is two handles, set in the constructor.
     */
    public int lastWidth, lastHeight, lastLeft, lastTop, minSize;
    public String tag = "";
    public String fontName = "";
    // customShaderType: 0 colour, 1 picture, 2 two-colour gradient, 3 three-colour gradient, 4 colour per letter
    public int customShaderType = 0;
    /**
     * Gradient colour strings, with shaderColor3 null for two colours; bmpUrl is stored with the
     * picture shader.
     */
    public String shaderColor1, shaderColor2, shaderColor3, bmpUrl;
    public String colorStart, colorMiddle, colorEnd;
    /**
     * One colour string for each letter, used for type 4.
     */
    public String[] customMultiColorArr;
    public Bitmap shaderBitmap;

    public RotatableTextView(Context context) {
        super(context);
        this.context = context;
        // Handle size is 24dp in pixels, e.g. 72 at density 3, giving minSize 144.
        int handle = (int) DisplayUnits.dpToPx(24.0F, context);
        minSize = handle * 2;

        borderLayout = new View(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) DisplayUnits.dpToPx(1.0F, context), Color.WHITE);
        borderLayout.setBackground(border);
        // Added first, so it draws beneath the text and the handles.
        addView(borderLayout, inner(handle));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = new ShadowTextView(context);
        shadowText = new ShadowTextView(context);
        // Flips the copy vertically about its own centre, so it mirrors the real text.
        shadowText.setScaleY(-1.0F);
        for (ShadowTextView text : new ShadowTextView[]{textView, shadowText}) {
            text.setGravity(Gravity.CENTER);
            // Height 0 with weight 1 splits the inner height equally between the two copies.
            texts.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        }
        addView(texts, inner(handle));

        // Delete top-left, edit bottom-left, rotate top-right, scale bottom-right; added after the
        // text, so they draw over it.
        deleteButton = handle(android.R.drawable.ic_delete, handle, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        deleteButton.setOnClickListener(new ExitAnimationClickListener(this));
        editButton = handle(android.R.drawable.ic_menu_edit, handle, ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM);
        editButton.setOnClickListener(new ActivityClickListener(this));
        rotateButton = handle(android.R.drawable.ic_menu_rotate, handle, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        scaleButton = handle(android.R.drawable.ic_menu_crop, handle, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        scaleButton.setOnTouchListener(new ScaleTouchListener(this));

        animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        ShadowTouchListener touchListener = new ShadowTouchListener(context);
        touchListener.listener = this;
        // This view takes the body's touch callbacks; double taps go to DoubleTapListener.
        touchListener.enabled = true;
        touchListener.gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        setOnTouchListener(touchListener);
    }

    private LayoutParams inner(int handle) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Half a handle on each side puts each corner handle's centre on a corner of the border.
        params.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        return params;
    }

    private ImageView handle(int icon, int size, int horizontal, int vertical) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(horizontal);
        params.addRule(vertical);
        addView(view, params);
        return view;
    }

    public void setTextInfo(TextInfo info) {
        textInfo = info;
        setText(info.text);
        textView.setTextColor(info.color);
        shadowText.setTextColor(info.color);
        // FrameLayout params, so the sticker must sit in a FrameLayout; x and y become margins,
        // truncated to whole pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(info.textWidth, info.textHeight);
        params.leftMargin = (int) info.x;
        params.topMargin = (int) info.y;
        setLayoutParams(params);
        setRotation(info.rotation);
    }

    // back to plain coloured text: drops the shaders (callers then set the text again to drop spans)
    public void refreshText() {
        // Type 0 also makes the next setFlippedShadowShader start from the text's own colour.
        customShaderType = 0;
        textView.getPaint().setShader(null);
        shadowText.getPaint().setShader(null);
        textView.invalidate();
        shadowText.invalidate();
    }

    public void setText(String text) {
        textView.setText(text);
        shadowText.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public ShadowTextView getRealtext() {
        return textView;
    }

    public ShadowTextView getFlipedtext() {
        return shadowText;
    }

    public int getMainWidth() {
        return (int) mainWidth;
    }

    public int getMainHeight() {
        return (int) mainHeight;
    }

    public void setFont(Typeface typeface, String name) {
        fontName = name;
        textView.setTypeface(typeface);
        shadowText.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        // Shaders are cleared first so the new colour is not hidden under a gradient or picture.
        refreshText();
        textView.setTextColor(color);
        shadowText.setTextColor(color);
        // Rebuilds the flipped copy's shading as type 0, now from the new colour.
        setFlippedShadowShader(true);
    }

    public void enableShadow() {
        shadowText.setVisibility(VISIBLE);
    }

    public void disableShadow() {
        // INVISIBLE, not GONE, keeps the lower half's space, so the real text does not move.
        shadowText.setVisibility(INVISIBLE);
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        // Posted, so it runs after pending work on the UI thread; applyShadow runs the same work
        // at once.
        post(new ShadowRunnable(this, radius, dx, dy, color));
    }

    public void applyShadow(float radius, float dx, float dy, int color) {
        new ShadowRunnable(this, radius, dx, dy, color).run();
    }

    public void setShadowDistance(int distance) {
        post(new MarginRunnable(this, distance));
    }

    public void setTextStickerOpacity(float alpha) {
        // Two tasks are posted and run in this order on the UI thread.
        post(new TextAlphaRunnable(this, alpha));
        post(new ImageAlphaRunnable(this, alpha));
    }

    public void setTextStickerShadowOpacity(float alpha) {
        post(new SecondaryAlphaRunnable(this, alpha));
    }

    public void setBorderVisibility(boolean visible) {
        // INVISIBLE keeps the handles' space, so hiding them does not move the text.
        int visibility = visible ? VISIBLE : INVISIBLE;
        borderLayout.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
        editButton.setVisibility(visibility);
        rotateButton.setVisibility(visibility);
        scaleButton.setVisibility(visibility);
    }

    public void setGradient(String color1, String color2, String color3) {
        shaderColor1 = color1;
        shaderColor2 = color2;
        shaderColor3 = color3;
        // A null third colour gives type 2, any other value type 3.
        customShaderType = color3 == null ? 2 : 3;
        // The flipped copy's task is posted before the real text's, so it runs first.
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    public void setShaderMultiColor(String[] colors) {
        customMultiColorArr = colors;
        customShaderType = 4;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    public void setImageShader(Bitmap bitmap, String url) {
        shaderBitmap = bitmap;
        bmpUrl = url;
        customShaderType = 1;
        setFlippedShadowShader(true);
        setRealTextShader(true);
    }

    private void gradientColors() {
        // For two colours both middle and end take shaderColor2, e.g. red and blue give start red,
        // middle blue, end blue; other types leave the three fields unchanged.
        if (customShaderType == 2 || customShaderType == 3) {
            colorStart = shaderColor1;
            colorMiddle = shaderColor2;
            colorEnd = customShaderType == 2 ? shaderColor2 : shaderColor3;
        }
    }

    public void setFlippedShadowShader(boolean invalidate) {
        gradientColors();
        // Each type posts one task for the flipped copy; the type 4 task takes no invalidate flag.
        if (customShaderType == 1) {
            post(new GradientBitmapComposeTask(this, invalidate));
        } else if (customShaderType == 2) {
            post(new GradientFadeInTask(this, invalidate));
        } else if (customShaderType == 3) {
            post(new GradientSweepTask(this, invalidate));
        } else if (customShaderType == 4) {
            post(new GradientSpanTask(this));
        } else {
            // Type 0 starts from the real text's colour as #RRGGBB with the alpha masked off, e.g.
            // 0xFF336699 gives #336699.
            colorStart = String.format("#%06X", 0xFFFFFF & textView.getCurrentTextColor());
            post(new GradientFadeOutTask(this, invalidate));
        }
    }

    public void setRealTextShader(boolean invalidate) {
        gradientColors();
        // Type 0 posts nothing here, so the real text keeps its plain colour.
        if (customShaderType == 1) {
            post(new ShaderRunnable(this, invalidate));
        } else if (customShaderType == 2) {
            post(new TwoColorGradientTask(this, invalidate));
        } else if (customShaderType == 3) {
            post(new ThreeColorGradientTask(this, invalidate));
        } else if (customShaderType == 4) {
            post(new ColorSpanRunnable(this));
        }
    }
}
