/*
 * Runs one editing screen where the user builds an image from a background, a frame, movable
 * rotatable text items and bitmap stickers, then saves the result as a PNG. onCreate looks up
 * every view, wires the click and seek bar listeners, loads any template stored as JSON in
 * preferences and queues the text passed in the launching intent. Text items report touches back
 * through the RotateListener callbacks, which make the touched item the shared activeTextView that
 * the seek bars, dialogs and shader code then change, so a text item must exist before those tools
 * are used. Bottom panels are mutually exclusive: openClosedLayout hides all of them before
 * showing one, and onBackPressed closes whichever is open before it offers to discard. Picked
 * images pass through onActivityResult to the uCrop screen, and handleCropResult turns the cropped
 * result into a sticker, a text pattern or a background according to cropMode.
 */
package com.main.all;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.main.CustomSeekBar;
import com.main.SaveActivity;
import com.name.shadow.maker.free.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralvivik.TemplateNamePojo;
import com.ralvivik.TemplatePojo;
import com.ralvivik.TemplateStickerPojo;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.solvebex.GuidelineImageView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import app.core.base.BaseActivity;
import app.core.base.Prefs;
import app.core.base.Utils;
import app.core.rate.AppRate;
import app.editor.decor.ColorsPagerAdapter;
import app.editor.decor.StickerAdapter;
import app.editor.decor.StickerPagerAdapter;
import app.editor.listeners.AddBgListener;
import app.editor.listeners.AddFontListener;
import app.editor.listeners.AddPatternListener;
import app.editor.listeners.AddTextListener;
import app.editor.listeners.AddThirdGradientListener;
import app.editor.listeners.ApplyTemplateRunnable;
import app.editor.listeners.ApplyTextDialogListener;
import app.editor.listeners.BackListener;
import app.editor.listeners.BgColorListener;
import app.editor.listeners.BgLayoutListener;
import app.editor.listeners.Cancel3DListener;
import app.editor.listeners.CancelBgListener;
import app.editor.listeners.CancelColorPaletteListener;
import app.editor.listeners.CancelColorsListener;
import app.editor.listeners.CancelCustomGradientListener;
import app.editor.listeners.CancelDialogListener;
import app.editor.listeners.CancelFontListener;
import app.editor.listeners.CancelFrameListener;
import app.editor.listeners.CancelGradientsListener;
import app.editor.listeners.CancelPatternListener;
import app.editor.listeners.CancelShadowGlowListener;
import app.editor.listeners.CancelShadowListener;
import app.editor.listeners.CancelStickerColorListener;
import app.editor.listeners.CancelStickerListener;
import app.editor.listeners.CancelTextDialogListener;
import app.editor.listeners.ChangeStickerColorListener;
import app.editor.listeners.Close3DListener;
import app.editor.listeners.CloseBgListener;
import app.editor.listeners.CloseColorPaletteListener;
import app.editor.listeners.CloseColorsListener;
import app.editor.listeners.CloseCustomGradientListener;
import app.editor.listeners.CloseCustomStickerColorListener;
import app.editor.listeners.CloseFontListener;
import app.editor.listeners.CloseFrameListener;
import app.editor.listeners.CloseGradientsListener;
import app.editor.listeners.ClosePatternListener;
import app.editor.listeners.CloseShadowGlowColorListener;
import app.editor.listeners.CloseShadowListener;
import app.editor.listeners.CloseStickerListener;
import app.editor.listeners.CloseTextEditListener;
import app.editor.listeners.ColorPaletteFiveListener;
import app.editor.listeners.ColorPaletteFourListener;
import app.editor.listeners.ColorPaletteOneListener;
import app.editor.listeners.ColorPaletteThreeListener;
import app.editor.listeners.ColorPaletteTwoListener;
import app.editor.listeners.CustomColorListener;
import app.editor.listeners.DelayedAddTextRunnable;
import app.editor.listeners.DiscardListener;
import app.editor.listeners.Done3DListener;
import app.editor.listeners.DoneBgListener;
import app.editor.listeners.DoneColorPaletteListener;
import app.editor.listeners.DoneColorsListener;
import app.editor.listeners.DoneCustomGradientListener;
import app.editor.listeners.DoneFontListener;
import app.editor.listeners.DoneFrameListener;
import app.editor.listeners.DoneGradientsListener;
import app.editor.listeners.DonePatternListener;
import app.editor.listeners.DoneShadowGlowListener;
import app.editor.listeners.DoneShadowListener;
import app.editor.listeners.DoneStickerColorListener;
import app.editor.listeners.DoneStickerListener;
import app.editor.listeners.FontColorListener;
import app.editor.listeners.FontLayoutListener;
import app.editor.listeners.FrameLayoutListener;
import app.editor.listeners.GradientColorListener;
import app.editor.listeners.GradientLayoutListener;
import app.editor.listeners.GradientOneListener;
import app.editor.listeners.GradientThreeListener;
import app.editor.listeners.GradientTwoListener;
import app.editor.listeners.HideShadowListener;
import app.editor.listeners.ImgShaderListener;
import app.editor.listeners.KeepEditingListener;
import app.editor.listeners.MainSaveListener;
import app.editor.listeners.OpenInstaListener;
import app.editor.listeners.OpenInstaPageListener;
import app.editor.listeners.OpenSettingsListener;
import app.editor.listeners.RefreshGradientListener;
import app.editor.listeners.SaveListener;
import app.editor.listeners.ShadowGlowColorCardListener;
import app.editor.listeners.ShadowSwitchListener;
import app.editor.listeners.StickerLayoutListener;
import app.editor.listeners.StickerLoadTarget;
import app.editor.listeners.StickerOperationListener;
import app.editor.listeners.StickerPicListener;
import app.editor.listeners.TextDialogCancelListener;
import app.editor.sticker.EditableSticker;
import app.shadow.RotatableTextView;
import app.shadow.TextInfo;

/**
 * Every text item created here gets this activity as its RotateListener, so the guideline,
 * selection and touch callbacks further down run for whichever item the user touches.
 */
@SuppressLint("WrongConstant")
public class DisplayActivity extends BaseActivity implements RotatableTextView.RotateListener {

    /**
     * Both lists are static, so every instance of this screen shares them; onCreate replaces each
     * with a new empty list, so items from an earlier screen are dropped once a new one is
     * created. handleCropResult appends each newly created image sticker to addedViews.
     */
    public static ArrayList<View> stickerViews;
    public static ArrayList<View> addedViews;
    /**
     * Static and assigned in onCreate; it receives the save click listener, the touch listener
     * that hides text borders, and the runnable that applies a stored template.
     */
    public static RelativeLayout mainSaveLayout;
    public LinearLayout imgShaderLayout;
    public TextView doneFontColorText;
    public CardView colorPaletteCardFour;
    public TextView doneShadowGlowText;
    public LinearLayout textEditLayout;
    public LinearLayout patternLayout;
    public CardView colorPaletteCardFive;
    public CardView shadowGlowCard;
    public LinearLayout shadowContentLayout;
    public ImageView closePatternButton;
    public BrightnessSlideBar colorPaletteBrightnessSlide;
    public TextView opacityText;
    public LinearLayout opacityLayout;
    public ImageView addPatternButton;
    public ColorPickerView colorPalettePicker;
    public TextView gapText;
    public LinearLayout addTextLayout;
    public RecyclerView patternRecycler;
    public TextView cancelColorPaletteText;
    public TextView glowXText;
    public LinearLayout stickerLayout;
    public TextView cancelPatternText;
    public TextView doneColorPaletteText;
    public TextView glowYText;
    public LinearLayout gradientLayout;
    public TextView donePatternText;
    public LinearLayout openInstaLayout;
    public TextView bgShadowOpacityText;
    public LinearLayout fontLayout;
    public LinearLayout fontsLayout;
    public LinearLayout editingComponentsLayout;
    public LinearLayout colorLayout;
    public ImageView closeFontButton;
    public Dialog editTextDialog;
    public LinearLayout shadowGlowLayout;
    public LinearLayout bgLayout;
    public ImageView addFontButton;
    public TextView backgroundText;
    public LinearLayout bgOpacityLayout;
    public RecyclerView fontRecycler;
    public TextView frameText;
    public LinearLayout shadowGapLayout;
    public TextView cancelFontText;
    public ImageView openInstaButton;
    public ProgressDialog progressDialog;
    public SeekBar rotateSeekX;
    public TextView doneFontText;
    public ImageView gradientIcon;
    public SeekBar rotateSeekY;
    public LinearLayout framesLayout;
    public ImageView imgShaderIcon;
    public GuidelineImageView guidelineView;
    public SeekBar opacitySeek;
    public ImageView closeFrameButton;
    public ImageView textColorIcon;
    public SeekBar shadowOpacitySeek;
    public RecyclerView frameRecycler;
    public ImageView fontIcon;
    public SeekBar glowSeekX;
    public TextView cancelFrameText;
    public ImageView hideShadowIcon;
    public SeekBar glowSeekY;
    public TextView doneFrameText;
    public ImageView threeDIcon;
    public SeekBar shadowGapSeek;
    public ImageView closeShadowButton;
    public TextView gradientText;
    public CustomSeekBar bgShadowOpacitySeek;
    public TextView cancelShadowText;
    public TextView imgShaderText;
    public ImageView shadowSwitch;
    public TextView doneShadowText;
    public TextView textColorText;
    public ImageView backButton;
    public LinearLayout glowEnableLayout;
    public TextView fontText;
    public ImageView closeStickerButton;
    public ScrollView shadowScrollView;
    public TextView hideShadowText;
    public ImageView changeStickerColorButton;
    public ImageView close3DButton;
    public TextView threeDText;
    public ImageView closeStickerColorButton;
    public TextView cancel3DText;
    public View stickerLayoutInclude;
    public TextView done3DText;
    public LinearLayout neonShadowLayout;
    public SmartTabLayout stickerTabLayout;
    public View gradientInclude;
    public SeekBar neonShadowSeek;
    public ViewPager stickerViewPager;
    public View customGradientLayout;
    public TextView neonShadowProgressText;
    public TextView cancelStickerText;
    public ImageView closeGradientsButton;
    public CardView stickerColorCard;
    public TextView doneStickerText;
    public ImageView refreshGradientButton;
    public BrightnessSlideBar stickerBrightnessSlide;
    public FrameLayout textStickerFrame;
    public TextView cancelStickerColorText;
    public ImageView closeCustomGradientButton;
    public ColorPickerView stickerColorPicker;
    public ImageView bgImage;
    public TextView doneStickerColorText;
    public ImageView addThirdGradientButton;
    public ImageView backgroundIcon;
    public LinearLayout stickerColorLayout;
    public TextView cancelGradientsText;
    public ImageView frameIcon;
    public ImageView closeBgButton;
    public TextView doneGradientsText;
    public View verticalGradientView;
    public ImageView setFrameImage;
    public ImageView addBgButton;
    public TextView cancelCustomGradientText;
    public ImageView closeTextEditButton;
    /**
     * The image sticker currently in edit mode; handleCropResult and onTouchDown switch it out of
     * edit mode before another item takes focus.
     */
    public EditableSticker selectedSticker;
    public View bgInclude;
    public TextView doneCustomGradientText;
    public FrameLayout gradientOneFrame;
    public SmartTabLayout bgTabLayout;
    public RecyclerView gradientItemsRecycler;
    public FrameLayout gradientTwoFrame;
    public ViewPager bgViewPager;
    public RecyclerView recentGradientRecycler;
    public FrameLayout gradientThreeFrame;
    public TextView cancelBgText;
    public CardView gradientOneCard;
    public TextView doneBgText;
    public CardView gradientTwoCard;
    public TextView rotationXText;
    public ImageView closeColorsButton;
    public CardView gradientThreeCard;
    public TextView rotationYText;
    public ImageView closeFontColorButton;
    public LinearLayout recentGradientLayout;
    public BrightnessSlideBar gradientBrightnessSlide;
    public TextView textOpacityText;
    public View colorsInclude;
    public LinearLayout customColorPaletteLayout;
    public ColorPickerView gradientColorPicker;
    public Uri imageUri;
    public SmartTabLayout colorsTabLayout;
    public ImageView closeColorPaletteButton;
    public Bitmap sourceBitmap;
    public ViewPager colorsViewPager;
    public FrameLayout colorPaletteFrameOne;
    public LinearLayout fontColorLayout;
    public FrameLayout colorPaletteFrameTwo;
    public TextView saveButton;
    public CardView fontColorCard;
    public FrameLayout colorPaletteFrameThree;
    public LinearLayout shadowGlowColorLayout;
    public LinearLayout stickerPicLayout;
    public BrightnessSlideBar fontColorBrightnessSlide;
    public FrameLayout colorPaletteFrameFour;
    public ImageView closeShadowGlowColorButton;
    public LinearLayout hideShadowLayout;
    public ColorPickerView fontColorPicker;
    public FrameLayout colorPaletteFrameFive;
    public CardView shadowGlowColorCard;
    public LinearLayout adjust3DLayout;
    public TextView cancelColorsText;
    public CardView colorPaletteCardOne;
    public BrightnessSlideBar shadowGlowBrightnessSlide;
    public LinearLayout threeDLayout;
    public TextView doneColorsText;
    public CardView colorPaletteCardTwo;
    public ColorPickerView shadowGlowColorPicker;
    public LinearLayout frameLayout;
    public TextView cancelFontColorText;
    public CardView colorPaletteCardThree;
    public TextView cancelShadowGlowText;
    /**
     * Mirrors whether the active text item's flipped copy is visible; onTouchDown sets it each
     * time an item is selected.
     */
    public boolean shadowVisible = true;
    /**
     * Used only when cropMode is "2": true sends the cropped image to the active text item as a
     * shader, false loads it into the background image.
     */
    public Boolean pickingPattern = false;
    /**
     * Set to "1" for request code 1 and "2" for request code 2 in onActivityResult; while it holds
     * any other value, handleCropResult decodes the bitmap but applies it nowhere.
     */
    public String cropMode = "";
    /**
     * Null until the first text item is added or touched; the seek bar listeners and
     * showTextEditDialog dereference it, so they depend on a selected item.
     */
    public RotatableTextView activeTextView = null;
    /**
     * Holds the "real_txt" extra of the launching intent, which may be null.
     */
    public String realText = "";
    public int selectedPaletteIndex = -1;
    public int selectedFrameIndex = -1;
    public int selectedGradientIndex = -1;
    public String[] tabTitles = {"", "", "", "", ""};
    public ArrayList<String> selectedColors = new ArrayList<>();
    public ArrayList<String> selectedFonts = new ArrayList<>();
    public int pendingTabIndex = 0;
    /**
     * Forwarded to SaveActivity under the "rewarededAdsShow" extra when an image is saved.
     */
    public boolean rewardedAdShown = false;
    /**
     * Set true when the opacity or either glow bar moves, and false when the neon bar moves, so it
     * records which kind of control last changed the text shadow.
     */
    public boolean glowAdjusted = false;
    /**
     * Colour passed as the last argument to setShadow by the opacity, glow and neon bars; a new
     * value takes effect on the next bar change.
     */
    public int shadowColor = -8355712;
    public int nextPos = 0;
    public HashSet<String> selectedItems = new HashSet<>();

    /**
     * On a finger-down anywhere on the layout this hides the borders of all text items; returning
     * false leaves the event unconsumed, so the layout's own click handling still gets it.
     * onCreate attaches it to mainSaveLayout as its last step.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                clearAllBorders();
            }
            return false;
        }
    };

    /**
     * Called when Dexter reports a permanently denied permission; the positive button hands the
     * activity to OpenSettingsListener, and the negative button uses the shared
     * CancelDialogListener instance.
     */
    public static void showPermissionSettingsDialog(DisplayActivity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new OpenSettingsListener(context));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        builder.show();
    }

    /**
     * With a null template this only posts a DelayedAddTextRunnable carrying the text to the text
     * frame's queue and returns, so nothing is built during this call. With a template it builds a
     * RotatableTextView, converts each stored geometry value through Utils.toPixels against the
     * frame's current width, applies shader, opacity, font and shadow settings, adds the view to
     * the frame and selects it. The width is read here, so the frame must already be laid out when
     * a template is applied.
     */
    public void addTextSticker(String text, TemplateNamePojo templateNamePojo) {
        if (templateNamePojo == null) {
            textStickerFrame.post(new DelayedAddTextRunnable(this, text));
            return;
        }

        // The new view is told the full frame size so it can relate its own position to the
        // frame's bounds.
        RotatableTextView rotatableTextView = new RotatableTextView(this);
        float width = textStickerFrame.getWidth();
        float height = textStickerFrame.getHeight();

        rotatableTextView.mainWidth = width;
        rotatableTextView.mainHeight = height;

        TextInfo textInfo = new TextInfo();
        textInfo.text = String.valueOf(templateNamePojo.getText());
        // Height, position, rotation, shadow gap and both 3D rotations are all converted against
        // the frame's width, never its height, so a template keeps its proportions relative to
        // width alone.
        textInfo.textWidth = (int) Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextWidth());
        textInfo.textHeight = (int) Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextHeight());
        textInfo.x = Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextX());
        textInfo.y = Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextY());
        textInfo.rotation = Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextRotation());
        rotatableTextView.refreshText();
        rotatableTextView.shaderColor1 = templateNamePojo.getShaderColor1();
        rotatableTextView.shaderColor2 = templateNamePojo.getShaderColor2();
        rotatableTextView.shaderColor3 = templateNamePojo.getShaderColor3();
        rotatableTextView.customMultiColorArr = templateNamePojo.getCustomeMultiColorarrFinal();
        rotatableTextView.setShadowDistance((int) Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getShadowGap()));
        rotatableTextView.setRotationX(Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextRotateX()));
        rotatableTextView.setRotationY(Utils.toPixels(textStickerFrame.getWidth(), templateNamePojo.getTextRotateY()));

        // A negative template opacity leaves the view's own default in place; zero and above are
        // applied as given. The shadow opacity below follows the same rule.
        if (templateNamePojo.getTextOpacity() >= 0) {
            rotatableTextView.setTextStickerOpacity(templateNamePojo.getTextOpacity());
        }

        if (templateNamePojo.getShadowOpacity() >= 0) {
            rotatableTextView.setTextStickerShadowOpacity(templateNamePojo.getShadowOpacity());
        }

        rotatableTextView.customShaderType = templateNamePojo.getCustomShaderType();

        // Template text always starts with alignment 0 and white, whatever the template held for
        // these fields.
        textInfo.alignment = 0;
        textInfo.color = Color.parseColor("#FFFFFF");

        // TextInfo is handed over only after all its fields are filled; generateViewId gives each
        // text item an id distinct from the others in the frame.
        rotatableTextView.setTextInfo(textInfo);
        rotatableTextView.setId(View.generateViewId());
        // Because the listener is this activity, the item's touches come back to onTouchDown and
        // the guideline callbacks here.
        rotatableTextView.listener = this;
        rotatableTextView.setBorderVisibility(true);
        // An empty font name keeps the view's default typeface. A name whose file is in the
        // downloaded font folder is loaded from that file; otherwise the bundled fallback asset is
        // used, while the template's font name is still recorded on the view.
        if (!templateNamePojo.getFontName().isEmpty()) {
            if (fontFileExists(templateNamePojo.getFontName())) {
                Typeface typeface = Typeface.createFromFile(MyApplication.Companion.getFontFolder() + "/" + templateNamePojo.getFontName());
                rotatableTextView.setFont(typeface, templateNamePojo.getFontName());
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "f14.otf");
                rotatableTextView.setFont(typeface, templateNamePojo.getFontName());
            }
        }

        // For shader type 1 the pattern bitmap loads asynchronously from the path prefix stored
        // under "KEY_AS" plus "pattern/" and the template's file name, and both shaders are
        // applied only when it arrives, so the text first draws without its pattern. Every other
        // type applies the shaders at once.
        if (templateNamePojo.customShaderType == 1) {
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap();
            SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
            String assetsPath = sharedPreferences.getString("KEY_AS", "");

            bitmapRequestBuilder.load(assetsPath + "pattern/" + templateNamePojo.getBmpUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    rotatableTextView.customShaderType = 1;
                    rotatableTextView.shaderBitmap = resource;
                    rotatableTextView.setFlippedShadowShader(true);
                    rotatableTextView.setRealTextShader(true);
                }
            });
        } else {
            rotatableTextView.setFlippedShadowShader(true);
            rotatableTextView.setRealTextShader(true);
        }

        // An enabled shadow shows the opacity and gap controls and hides the glow controls, the
        // same split onTouchDown makes from the flipped copy's visibility.
        if (templateNamePojo.getEnableShadow()) {
            rotatableTextView.enableShadow();

            opacityLayout.setVisibility(View.VISIBLE);
            bgOpacityLayout.setVisibility(View.GONE);
            neonShadowLayout.setVisibility(View.GONE);
            glowEnableLayout.setVisibility(View.GONE);

            shadowGapLayout.setVisibility(View.VISIBLE);
            shadowSwitch.setImageResource(R.drawable.ic_shadow_on);
        } else {
            rotatableTextView.disableShadow();

            opacityLayout.setVisibility(View.GONE);
            bgOpacityLayout.setVisibility(View.VISIBLE);
            neonShadowLayout.setVisibility(View.VISIBLE);
            glowEnableLayout.setVisibility(View.VISIBLE);

            shadowGapLayout.setVisibility(View.GONE);
            shadowSwitch.setImageResource(R.drawable.ic_shadow_off);

            // The shadow layer is a comma-separated string of three floats then an int, passed to
            // setShadow in that order; for example "4,2.5,-1,255" gives setShadow(4.0, 2.5, -1.0,
            // 255). Fewer than four parts or a non-numeric part throws here.
            if (!templateNamePojo.getTextShadowLayer().isEmpty()) {
                String firstParts[] = templateNamePojo.getTextShadowLayer().split(",");
                rotatableTextView.setShadow(Float.parseFloat(firstParts[0]), Float.parseFloat(firstParts[1]), Float.parseFloat(firstParts[2]), Integer.parseInt(firstParts[3]));
            }
        }

        // Adding the view, marking it active and then calling the listener (this activity) runs
        // onTouchDown, which hides the other borders, brings the new item to the front and opens
        // the text edit panel.
        textStickerFrame.addView(rotatableTextView);
        activeTextView = rotatableTextView;
        if (rotatableTextView.listener != null) {
            rotatableTextView.listener.onTouchDown(rotatableTextView);
        }
    }

    /**
     * Asks for read and write storage together. When both are granted the font folder is created
     * if absent; when either is permanently denied the settings dialog is shown. The two checks
     * are independent, so a partial grant with a permanent denial reaches only the dialog.
     * onSameThread has Dexter call the listener on the thread that started the check.
     */
    public void requestStoragePermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            try {
                                File folderFonts = new File(MyApplication.Companion.getFontFolder());
                                if (!folderFonts.exists()) {
                                    folderFonts.mkdirs();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            showPermissionSettingsDialog(DisplayActivity.this);
                        }
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            // Request errors are received and dropped without any action.
            @Override
            public void onError(DexterError dexterError) {
            }
        }).onSameThread().check();
    }

    /**
     * Divides by densityDpi / 160, then truncates toward zero. Example: at densityDpi 480 the
     * factor is 3, so 300 becomes 100 and -301 becomes -100.
     */
    public int convertPixelsToDp(int px, Context context) {
        return (int) (px / (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Looks for the file directly inside the font folder; any exception shows a short toast and
     * counts as a missing file.
     */
    public boolean fontFileExists(String fontName) {
        try {
            return new File(MyApplication.Companion.getFontFolder() + "/" + fontName).exists();

        } catch (Exception e) {
            Toast.makeText(this, "Font Not Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * One picker, slider and set of close, cancel and done buttons serve two purposes, and each
     * call replaces the previous listeners. "bg" routes picks to BgColorListener, sends close and
     * cancel back to the editing components row and done to the text edit panel; "color" routes
     * picks to FontColorListener and sends all three buttons to the text edit panel. Any other
     * string changes nothing.
     */
    public void setupColorPicker(String from) {

        if (from.equals("bg")) {
            fontColorPicker.setColorListener(new BgColorListener(this));

            fontColorBrightnessSlide.setSelectorPosition(1);
            fontColorPicker.attachBrightnessSlider(fontColorBrightnessSlide);
            fontColorPicker.setLifecycleOwner(this);

            closeFontColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClosedLayout(editingComponentsLayout);
                }
            });

            cancelFontColorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClosedLayout(editingComponentsLayout);
                }
            });

            doneFontColorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClosedLayout(textEditLayout);
                }
            });

        } else if (from.equals("color")) {
            // Every exit from the text colour flow returns to the text edit panel, whichever
            // button is pressed.
            fontColorPicker.setColorListener(new FontColorListener(this));

            fontColorBrightnessSlide.setSelectorPosition(1);
            fontColorPicker.attachBrightnessSlider(fontColorBrightnessSlide);
            fontColorPicker.setLifecycleOwner(this);

            closeFontColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClosedLayout(textEditLayout);
                }
            });

            cancelFontColorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClosedLayout(textEditLayout);
                }
            });

            doneFontColorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClosedLayout(textEditLayout);
                }
            });

        }
    }

    /**
     * Only setting the listener is guarded; a failure there is printed and the slider is still
     * attached, with its selector first moved to position 1.
     */
    public void setupGradientPicker() {
        try {
            gradientColorPicker.setColorListener(new GradientColorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        gradientBrightnessSlide.setSelectorPosition(1);
        gradientColorPicker.attachBrightnessSlider(gradientBrightnessSlide);
        gradientColorPicker.setLifecycleOwner(this);
    }

    /**
     * Each call replaces the palette picker's listener, so only the slot and card passed in the
     * latest call receive the picked colours.
     */
    public void setupCustomColorPicker(CardView mainCardView, int pos) {

        try {

            colorPalettePicker.setColorListener(new CustomColorListener(this, pos, mainCardView));

            colorPaletteBrightnessSlide.setSelectorPosition(1);
            colorPalettePicker.attachBrightnessSlider(colorPaletteBrightnessSlide);
            colorPalettePicker.setLifecycleOwner(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers pass height before width. The view's background drawable, when present, is drawn
     * first, then the view itself onto the same ARGB_8888 bitmap.
     */
    public Bitmap createBitmapFromView(View v, int height, int width) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable d = v.getBackground();
        if (d != null)
            d.draw(c);
        v.draw(c);
        return b;
    }

    /**
     * Reads the template JSON saved under "TEMPLATE_STRING"; an empty string means there is no
     * template and nothing changes. Malformed JSON throws out of this method, and onCreate catches
     * and prints it.
     */
    public void loadSavedTemplate() {

        String json = Prefs.Companion.getString("TEMPLATE_STRING", "");

        if (!json.isEmpty()) {
            Type type = new TypeToken<TemplatePojo>() {
            }.getType();

            TemplatePojo templatePojo = new Gson().fromJson(json, type);

            // Background and frame file names are appended to the path prefix stored under
            // "KEY_AS", in the "background/" and "frames/" folders; an empty name skips that
            // image.
            if (!templatePojo.getBackground().isEmpty()) {
                Glide.with(this).load(Prefs.Companion.getString("KEY_AS", "") + "background/" + templatePojo.getBackground()).into(bgImage);
            }

            // A non-zero background colour clears the image drawable and shows the plain colour; 0
            // counts as no colour, so the background image stays.
            if (templatePojo.getBackgroundColor() != 0) {
                bgImage.setImageDrawable(null);
                bgImage.setBackgroundColor(templatePojo.getBackgroundColor());
            }

            if (!templatePojo.getFrame().isEmpty()) {
                Glide.with(this).load(Prefs.Companion.getString("KEY_AS", "") + "frames/" + templatePojo.getFrame()).placeholder(R.drawable.img_place_holder).into(setFrameImage);
            }

            // Hands the parsed template to a runnable posted to the save layout, so the work runs
            // later on the UI thread instead of inside onCreate.
            mainSaveLayout.post(new ApplyTemplateRunnable(this, templatePojo));
        }
    }

    /**
     * The crop output URI extra decides everything: when it is absent imageUri becomes null and
     * nothing else happens. When it is present the bitmap is decoded from it; if decoding throws
     * IOException, sourceBitmap keeps whatever it held before and that value is used below.
     */
    public final void handleCropResult(Intent intent) {
        if ((imageUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri")) != null) {
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (this.cropMode.equals("1")) {
                boolean replaced = false;
                int i = 0;

                // Walks the frame's children in order; the first image sticker in edit mode gets a
                // mutable ARGB_8888 copy of the cropped bitmap and is redrawn, and the loop stops
                // there.
                while (true) {
                    if (i < textStickerFrame.getChildCount()) {
                        if ((textStickerFrame.getChildAt(i) instanceof EditableSticker) && ((EditableSticker) textStickerFrame.getChildAt(i)).getEditMode()) {
                            EditableSticker imageStickerView = (EditableSticker) textStickerFrame.getChildAt(i);
                            imageStickerView.bitmap = sourceBitmap;
                            imageStickerView.bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            imageStickerView.invalidate();
                            replaced = true;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }

                // With no sticker in edit mode a new full-size sticker is created, tracked in
                // addedViews and given a StickerOperationListener; the previously selected sticker
                // leaves edit mode so that only the new one is being edited.
                if (!replaced) {

                    EditableSticker newSticker = new EditableSticker(this);
                    newSticker.setBitmap(sourceBitmap);
                    newSticker.setOperationListener(new StickerOperationListener(this, newSticker));
                    textStickerFrame.addView(newSticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    addedViews.add(newSticker);

                    try {
                        if (selectedSticker != null) {
                            selectedSticker.setInEdit(false);
                        }
                        selectedSticker = newSticker;
                        newSticker.setInEdit(true);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }

            // For cropMode "2" the pending text changes are applied first, then the bitmap becomes
            // the active item's image shader; when pickingPattern is false it is loaded into the
            // background image instead.
            if (this.cropMode.equals("2")) {

                if (pickingPattern) {
                    applyTextChanges();

                    activeTextView.setImageShader(sourceBitmap, "");

                } else {
                    Glide.with(this).load(sourceBitmap).into(bgImage);
                }
            }
        }
    }

    /**
     * Results without data are ignored. Request 1 sends the picked image to startCrop with a free
     * aspect ratio; request 2 builds the same uCrop intent here but fixes the ratio at 1:1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (intent != null) {
            try {
                if (requestCode == 1) {
                    cropMode = "1";
                    startCrop(intent.getData());
                } else if (requestCode == 2) {
                    cropMode = "2";

                    Uri uri = intent.getData();

                    // Both crop paths write to this one cache file, so each crop overwrites the
                    // previous output.
                    String destinationFileName = "SampleCropImage.png";

                    Uri fileUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

                    Intent intent1 = new Intent();
                    Bundle extras = new Bundle();

                    extras.putParcelable("com.yalantis.ucrop.InputUri", uri);

                    extras.putParcelable("com.yalantis.ucrop.OutputUri", fileUri);

                    Bundle options = new Bundle();
                    options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());

                    options.putInt("com.yalantis.ucrop.CompressionQuality", 100);

                    extras.putAll(options);

                    extras.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
                    extras.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
                    intent1.setClass(this, UCropActivity.class);

                    intent1.putExtras(extras);
                    // The crop result comes back to this method with request code 69, which
                    // matches neither branch and so reaches only handleCropResult.
                    startActivityForResult(intent1, 69);
                }
                // Runs for every result that carries data, including the picker results of codes 1
                // and 2; handleCropResult acts only when the intent carries the crop output URI.
                handleCropResult(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the panels in a fixed order and closes the first visible one by simulating a tap on
     * its close button, so each close listener's own cleanup runs. Only when none of them is open
     * does it ask whether to leave without saving.
     */
    @Override
    public void onBackPressed() {
        if (textEditLayout.getVisibility() == View.VISIBLE) {
            closeTextEditButton.performClick();
        } else if (stickerLayoutInclude.getVisibility() == View.VISIBLE) {
            closeStickerButton.performClick();
        } else if (bgInclude.getVisibility() == View.VISIBLE) {
            closeBgButton.performClick();
        } else if (framesLayout.getVisibility() == View.VISIBLE) {
            closeFrameButton.performClick();
        } else if (patternLayout.getVisibility() == View.VISIBLE) {
            closePatternButton.performClick();
        } else if (fontsLayout.getVisibility() == View.VISIBLE) {
            closeFontButton.performClick();
        } else if (colorsInclude.getVisibility() == View.VISIBLE) {
            closeColorsButton.performClick();
        } else if (shadowContentLayout.getVisibility() == View.VISIBLE) {
            closeShadowButton.performClick();
        } else if (adjust3DLayout.getVisibility() == View.VISIBLE) {
            close3DButton.performClick();
        } else if (gradientInclude.getVisibility() == View.VISIBLE) {
            closeGradientsButton.performClick();
        } else if (customGradientLayout.getVisibility() == View.VISIBLE) {
            closeCustomGradientButton.performClick();
        } else if (fontColorLayout.getVisibility() == View.VISIBLE) {
            closeFontColorButton.performClick();
        } else if (customColorPaletteLayout.getVisibility() == View.VISIBLE) {
            closeColorPaletteButton.performClick();
        } else if (stickerColorLayout.getVisibility() == View.VISIBLE) {
            closeStickerColorButton.performClick();
        } else if (shadowGlowColorLayout.getVisibility() == View.VISIBLE) {
            closeShadowGlowColorButton.performClick();

        } else {

            // Discard and keep-editing actions are delegated to their listeners, which receive
            // this activity.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(DisplayActivity.this);

            alertDialog.setMessage("Do you want to exit without saving image ?");

            alertDialog.setPositiveButton(getResources().getString(R.string.discard_btn), new DiscardListener(this));

            alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new KeepEditingListener(this));

            alertDialog.create().show();
        }

    }

    /**
     * The two flags passed to setHighlight select which guideline to highlight; onCenterXY sets
     * both, and onOtherXY and onTouchUp clear both.
     */
    @Override
    public void onCenterX(View view) {
        guidelineView.setHighlight(true, false);
    }

    @Override
    public void onCenterXY(View view) {
        guidelineView.setHighlight(true, true);
    }

    @Override
    public void onCenterY(View view) {
        guidelineView.setHighlight(false, true);
    }

    /**
     * Order matters: the layout must be set before any lookup, every listener is wired before the
     * template and initial text are applied, and the touch listener is attached last. The
     * permission request runs before the views are found; the only view it can show is the
     * settings dialog.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_display_demo);
        guidelineView = findViewById(R.id.guideline);

        requestStoragePermissions();

        // init ids
        closeTextEditButton = findViewById(R.id.ivBackCloseTextEdit);
        // Custom palette panel: five selectable slots, each a frame with a card inside, plus its
        // own picker, brightness slider and cancel and done buttons.
        customColorPaletteLayout = findViewById(R.id.llCustomeColorPalater);
        closeColorPaletteButton = findViewById(R.id.ivBackCloseCustomColorPalater);
        colorPaletteFrameOne = findViewById(R.id.flColorPalaterOne);
        colorPaletteFrameTwo = findViewById(R.id.flciColorPaleteTWO);
        colorPaletteFrameThree = findViewById(R.id.flciColorPaleteThree);
        colorPaletteFrameFour = findViewById(R.id.flciColorPaleteFore);
        colorPaletteFrameFive = findViewById(R.id.flciColorPaleteFive);
        colorPaletteCardOne = findViewById(R.id.cardciColorPaleteOne);
        colorPaletteCardTwo = findViewById(R.id.cardciColorPaleteTwo);
        colorPaletteCardThree = findViewById(R.id.cardciColorPaleteThree);
        colorPaletteCardFour = findViewById(R.id.cardciColorPaleteFore);
        colorPaletteCardFive = findViewById(R.id.cardciColorPaleteFive);
        colorPaletteBrightnessSlide = findViewById(R.id.brightnessSlideCustomeciColorPaleteOne);
        colorPalettePicker = findViewById(R.id.colorPickerViewciColorPalete);
        cancelColorPaletteText = findViewById(R.id.tvCancelCustomeciColorPaleteOne);
        doneColorPaletteText = findViewById(R.id.tvDoneCustomeciColorPaleteOne);

        stickerLayoutInclude = findViewById(R.id.includeStickerL);
        closeStickerButton = findViewById(R.id.ivBackCloseSticker);
        stickerTabLayout = findViewById(R.id.tabsStickerCategory);
        stickerViewPager = findViewById(R.id.viewpagerSticker);
        cancelStickerText = findViewById(R.id.tvCancelSticker);
        doneStickerText = findViewById(R.id.tvDoneSticker);
        changeStickerColorButton = findViewById(R.id.ivChangeStickerColor);
        closeStickerColorButton = findViewById(R.id.ivBackCloseCustomeStickerColor);
        stickerColorCard = findViewById(R.id.cardCustomStickerColor);
        stickerBrightnessSlide = findViewById(R.id.brightnessSlideCustomeStickerColor);
        stickerColorPicker = findViewById(R.id.colorPickerViewStickerColor);
        cancelStickerColorText = findViewById(R.id.tvCancelCustomeStickerColor);
        doneStickerColorText = findViewById(R.id.tvDoneCustomeStickerColor);
        stickerColorLayout = findViewById(R.id.llCustomeStickerColor);

        bgInclude = findViewById(R.id.includeBgL);
        closeBgButton = findViewById(R.id.ivBackCloseBg);
        bgTabLayout = findViewById(R.id.tabsBgCategory);
        bgViewPager = findViewById(R.id.viewpagerBg);
        cancelBgText = findViewById(R.id.tvCancelBg);
        doneBgText = findViewById(R.id.tvDoneBg);
        addBgButton = findViewById(R.id.ivAddCustomeBg);

        colorsInclude = findViewById(R.id.includeColorsL);
        closeColorsButton = findViewById(R.id.ivBackCloseColors);
        closeFontColorButton = findViewById(R.id.ivBackCloseCustomeFontColor);
        colorsTabLayout = findViewById(R.id.tabsColorsCategory);
        colorsViewPager = findViewById(R.id.viewpagerColors);
        cancelColorsText = findViewById(R.id.tvCancelColors);
        cancelFontColorText = findViewById(R.id.tvCancelCustomeFontColor);
        doneFontColorText = findViewById(R.id.tvDoneCustomeFontColor);
        doneColorsText = findViewById(R.id.tvDoneColors);
        fontColorLayout = findViewById(R.id.llCustomeFontColor);
        fontColorCard = findViewById(R.id.cardCustomFontColor);
        fontColorBrightnessSlide = findViewById(R.id.brightnessSlideCustomeFontColor);
        fontColorPicker = findViewById(R.id.colorPickerViewFontColor);
        shadowGlowLayout = findViewById(R.id.llShadowGlowColor);
        patternLayout = findViewById(R.id.llPattern);
        closePatternButton = findViewById(R.id.ivBackClosePttern);
        addPatternButton = findViewById(R.id.ivAddCustomePttern);
        patternRecycler = findViewById(R.id.recyclePattern);
        // Pattern, font and frame lists use horizontal grids two rows high.
        patternRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        cancelPatternText = findViewById(R.id.tvCancelPattern);
        donePatternText = findViewById(R.id.tvDonePattern);

        fontsLayout = findViewById(R.id.llFonts);
        closeFontButton = findViewById(R.id.ivBackCloseFont);
        addFontButton = findViewById(R.id.ivAddCustomeFont);
        fontRecycler = findViewById(R.id.recycleFont);
        fontRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        cancelFontText = findViewById(R.id.tvCancelFont);
        doneFontText = findViewById(R.id.tvDoneFont);

        framesLayout = findViewById(R.id.llFrames);
        closeFrameButton = findViewById(R.id.ivBackCloseFrame);
        frameRecycler = findViewById(R.id.recycleFrame);
        frameRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        cancelFrameText = findViewById(R.id.tvCancelFrame);
        doneFrameText = findViewById(R.id.tvDoneFrame);

        closeShadowButton = findViewById(R.id.ivBackCloseShadow);
        cancelShadowText = findViewById(R.id.tvCancelShadow);
        doneShadowText = findViewById(R.id.tvDoneShadow);

        glowEnableLayout = findViewById(R.id.scrollGlowEnable);
        shadowScrollView = findViewById(R.id.scrollShdowEnable);

        close3DButton = findViewById(R.id.ivBackClose3DRotation);
        cancel3DText = findViewById(R.id.tvCancel3DRotation);
        done3DText = findViewById(R.id.tvDone3DRotation);

        closeGradientsButton = findViewById(R.id.ivBackCloseGradients);
        cancelGradientsText = findViewById(R.id.tvCancelGradients);
        doneGradientsText = findViewById(R.id.tvDoneGradients);

        gradientInclude = findViewById(R.id.includeGradientL);

        customGradientLayout = findViewById(R.id.llCustomeGradient);
        gradientItemsRecycler = findViewById(R.id.recycleGradientItem);
        recentGradientRecycler = findViewById(R.id.recycleRecentGradient);
        refreshGradientButton = findViewById(R.id.ivRefreshCustomeGradient);
        closeCustomGradientButton = findViewById(R.id.ivBackCloseCustomGradient);
        addThirdGradientButton = findViewById(R.id.ivAddThirdGradient);
        cancelCustomGradientText = findViewById(R.id.tvCancelCustomeGradient);
        doneCustomGradientText = findViewById(R.id.tvDoneCustomeGradient);

        gradientOneFrame = findViewById(R.id.flGradientOne);
        gradientTwoFrame = findViewById(R.id.flGradientTWO);
        gradientThreeFrame = findViewById(R.id.flGradientThree);
        gradientOneCard = findViewById(R.id.cardGradientOne);
        gradientTwoCard = findViewById(R.id.cardGradientTwo);
        gradientThreeCard = findViewById(R.id.cardGradientThree);
        gradientBrightnessSlide = findViewById(R.id.brightnessSlideCustomeGradient);
        gradientColorPicker = findViewById(R.id.colorPickerViewGradients);

        recentGradientLayout = findViewById(R.id.llRecentGradient);
        verticalGradientView = findViewById(R.id.viewVerticlaGradient);

        shadowGlowColorLayout = findViewById(R.id.llCustomeShadowGlowColor);
        closeShadowGlowColorButton = findViewById(R.id.ivBackCloseCustomeShadowGlowColor);
        shadowGlowColorCard = findViewById(R.id.cardCustomShadowGlowrColor);
        shadowGlowBrightnessSlide = findViewById(R.id.brightnessSlideCustomeShadowGlowColor);
        shadowGlowColorPicker = findViewById(R.id.colorPickerViewShadowGlowColor);
        cancelShadowGlowText = findViewById(R.id.tvCancelCustomeShadowGlowColor);
        doneShadowGlowText = findViewById(R.id.tvDoneCustomeShadowGlowColor);
        neonShadowLayout = findViewById(R.id.llNeonShadow);

        // Gradient items and recent gradients scroll in a single horizontal row.
        gradientItemsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recentGradientRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        editingComponentsLayout = findViewById(R.id.llEditingComponents);
        textStickerFrame = findViewById(R.id.textShadowStickerFrame);
        hideShadowLayout = findViewById(R.id.hide_shadow);
        adjust3DLayout = findViewById(R.id.ll_adjust_3d_text);
        threeDLayout = findViewById(R.id.threeD_text);
        frameLayout = findViewById(R.id.frame_ll);
        rotateSeekX = findViewById(R.id.rotate_seek_x);
        rotateSeekY = findViewById(R.id.rotate_seek_y);
        opacitySeek = findViewById(R.id.opacity_seek);
        shadowOpacitySeek = findViewById(R.id.shadow_opacity_seek);
        bgShadowOpacitySeek = findViewById(R.id.bgshadow_opacity_seek);
        shadowSwitch = findViewById(R.id.iv_shadow_switch);
        shadowGapLayout = findViewById(R.id.shadow_gap_view);
        bgOpacityLayout = findViewById(R.id.bgopacity_view);
        glowSeekX = findViewById(R.id.seekGlowX);
        glowSeekY = findViewById(R.id.seekGlowY);
        opacityText = findViewById(R.id.tvOpacityProgress);
        gapText = findViewById(R.id.tvGapProgress);
        glowXText = findViewById(R.id.tvGlowXProgress);
        glowYText = findViewById(R.id.tvGlowYProgress);
        bgShadowOpacityText = findViewById(R.id.tvBgShadowOpacityProgress);
        shadowGapSeek = findViewById(R.id.shadow_gap_seek);
        shadowContentLayout = findViewById(R.id.shadow_content_layout);
        backButton = findViewById(R.id.back_btbn);
        openInstaLayout = findViewById(R.id.llOpenInstaPg);
        openInstaButton = findViewById(R.id.tv_open_insta);
        opacityLayout = findViewById(R.id.opacity_view);

        backgroundText = findViewById(R.id.tv_background);
        frameText = findViewById(R.id.tv_frame);
        gradientIcon = findViewById(R.id.iv_gradient);
        imgShaderIcon = findViewById(R.id.iv_imgShader_color);
        fontIcon = findViewById(R.id.iv_font);
        hideShadowIcon = findViewById(R.id.iv_hide_shadow_img);
        threeDIcon = findViewById(R.id.iv_threeD_text_img);
        textColorIcon = findViewById(R.id.iv_text_color);
        gradientText = findViewById(R.id.tv_gradient);
        imgShaderText = findViewById(R.id.tv_imgShader_color);
        fontText = findViewById(R.id.tv_font);
        hideShadowText = findViewById(R.id.tv_hide_shadow_img);
        threeDText = findViewById(R.id.tv_threeD_text_img);
        textColorText = findViewById(R.id.tv_text_color);

        // The static lists are replaced here, before any sticker can be created on this screen.
        stickerViews = new ArrayList<>();
        addedViews = new ArrayList<>();
        textEditLayout = findViewById(R.id.text_edit_ll);

        backgroundIcon = findViewById(R.id.iv_background);
        frameIcon = findViewById(R.id.iv_frame);
        setFrameImage = findViewById(R.id.iv_setframe);
        stickerPicLayout = findViewById(R.id.sticker_pic_ll);
        bgImage = findViewById(R.id.bg_img);
        addTextLayout = findViewById(R.id.add_text__ll);
        imgShaderLayout = findViewById(R.id.imgShader_ll);
        neonShadowSeek = findViewById(R.id.sbNeonShadow);
        neonShadowProgressText = findViewById(R.id.tvNeonShadowProgress);
        shadowGlowCard = findViewById(R.id.cvShadowGlowColor);
        saveButton = findViewById(R.id.iv_btn_save);
        rotationXText = findViewById(R.id.tvRotationXProgress);
        rotationYText = findViewById(R.id.tvRotationYProgress);
        textOpacityText = findViewById(R.id.tvTextOpacityProgress);
        mainSaveLayout = findViewById(R.id.main_save_layout);
        stickerLayout = findViewById(R.id.sticker_ll);
        fontLayout = findViewById(R.id.font_ll);
        bgLayout = findViewById(R.id.bg_ll);
        colorLayout = findViewById(R.id.clr_ll);
        gradientLayout = findViewById(R.id.gr_ll);

        // set adapter
        stickerViewPager.setOffscreenPageLimit(1);
        // The sticker pager keeps one page on each side of the current one, and the tab strip
        // follows the pager.
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(this);
        stickerViewPager.setAdapter(stickerPagerAdapter);
        stickerTabLayout.setViewPager(stickerViewPager);

        loadBannerAd(findViewById(R.id.adView));

        AppRate.start(this, null);

        // Every close, cancel and done listener is built with this activity and works through its
        // public fields and methods.
        closeStickerButton.setOnClickListener(new CloseStickerListener(this));

        closeShadowGlowColorButton.setOnClickListener(new CloseShadowGlowColorListener(this));

        closeBgButton.setOnClickListener(new CloseBgListener(this));

        closeColorsButton.setOnClickListener(new CloseColorsListener(this));

        closeFrameButton.setOnClickListener(new CloseFrameListener(this));

        closePatternButton.setOnClickListener(new ClosePatternListener(this));

        closeFontButton.setOnClickListener(new CloseFontListener(this));

        closeGradientsButton.setOnClickListener(new CloseGradientsListener(this));

        closeShadowButton.setOnClickListener(new CloseShadowListener(this));

        close3DButton.setOnClickListener(new Close3DListener(this));

        cancelStickerText.setOnClickListener(new CancelStickerListener(this));

        doneStickerText.setOnClickListener(new DoneStickerListener(this));

        cancelBgText.setOnClickListener(new CancelBgListener(this));

        doneBgText.setOnClickListener(new DoneBgListener(this));

        cancelColorsText.setOnClickListener(new CancelColorsListener(this));

        doneColorsText.setOnClickListener(new DoneColorsListener(this));

        cancelShadowGlowText.setOnClickListener(new CancelShadowGlowListener(this));

        doneShadowGlowText.setOnClickListener(new DoneShadowGlowListener(this));

        cancelFrameText.setOnClickListener(new CancelFrameListener(this));

        doneFrameText.setOnClickListener(new DoneFrameListener(this));

        closeTextEditButton.setOnClickListener(new CloseTextEditListener(this));

        closeStickerColorButton.setOnClickListener(new CloseCustomStickerColorListener(this));

        cancelStickerColorText.setOnClickListener(new CancelStickerColorListener(this));

        doneStickerColorText.setOnClickListener(new DoneStickerColorListener(this));

        cancelPatternText.setOnClickListener(new CancelPatternListener(this));

        donePatternText.setOnClickListener(new DonePatternListener(this));

        cancelGradientsText.setOnClickListener(new CancelGradientsListener(this));

        doneGradientsText.setOnClickListener(new DoneGradientsListener(this));

        cancelShadowText.setOnClickListener(new CancelShadowListener(this));

        doneShadowText.setOnClickListener(new DoneShadowListener(this));

        cancel3DText.setOnClickListener(new Cancel3DListener(this));

        done3DText.setOnClickListener(new Done3DListener(this));

        cancelFontText.setOnClickListener(new CancelFontListener(this));

        doneFontText.setOnClickListener(new DoneFontListener(this));

        // add new background
        addBgButton.setOnClickListener(new AddBgListener(this));

        // The add buttons for backgrounds, patterns and fonts are wired to their listeners, which
        // receive this activity.
        addPatternButton.setOnClickListener(new AddPatternListener(this));

        // add new Font
        addFontButton.setOnClickListener(new AddFontListener(this));

        closeCustomGradientButton.setOnClickListener(new CloseCustomGradientListener(this));

        cancelCustomGradientText.setOnClickListener(new CancelCustomGradientListener(this));

        doneCustomGradientText.setOnClickListener(new DoneCustomGradientListener(this));

        refreshGradientButton.setOnClickListener(new RefreshGradientListener(this));

        // The three gradient slot frames and the five palette frames each get their own listener;
        // selectedGradientView and selectedMultiColorPicker below draw the highlight on the chosen
        // frame.
        gradientOneFrame.setOnClickListener(new GradientOneListener(this));

        gradientTwoFrame.setOnClickListener(new GradientTwoListener(this));

        gradientThreeFrame.setOnClickListener(new GradientThreeListener(this));

        colorPaletteFrameOne.setOnClickListener(new ColorPaletteOneListener(this));

        colorPaletteFrameTwo.setOnClickListener(new ColorPaletteTwoListener(this));

        colorPaletteFrameThree.setOnClickListener(new ColorPaletteThreeListener(this));

        colorPaletteFrameFour.setOnClickListener(new ColorPaletteFourListener(this));

        colorPaletteFrameFive.setOnClickListener(new ColorPaletteFiveListener(this));

        changeStickerColorButton.setOnClickListener(new ChangeStickerColorListener(this));

        addThirdGradientButton.setOnClickListener(new AddThirdGradientListener(this));

        closeColorPaletteButton.setOnClickListener(new CloseColorPaletteListener(this));

        cancelColorPaletteText.setOnClickListener(new CancelColorPaletteListener(this));

        doneColorPaletteText.setOnClickListener(new DoneColorPaletteListener(this));

        shadowGlowCard.setOnClickListener(new ShadowGlowColorCardListener(this));

        // A new ColorsPagerAdapter is created on every tap, so the colour pages are rebuilt before
        // the panel opens; any failure is printed and the panel stays as it was.
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    colorsViewPager.setOffscreenPageLimit(1);
                    colorsViewPager.setAdapter(new ColorsPagerAdapter(DisplayActivity.this));
                    colorsTabLayout.setViewPager(colorsViewPager);
                    openClosedLayout(colorsInclude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        openInstaLayout.setOnClickListener(new OpenInstaPageListener(this));

        openInstaButton.setOnClickListener(new OpenInstaListener(this));

        backButton.setOnClickListener(new BackListener(this));

        // Progress is offset by 100 so the bar's midpoint means no rotation; for example progress
        // 40 gives -60 degrees of rotation about X and the label "-60%". The Y bar below works the
        // same way.
        rotateSeekX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                activeTextView.setRotationX(i - 100);
                rotationXText.setText((i - 100) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        rotateSeekY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                activeTextView.setRotationY(i - 100);
                rotationYText.setText((i - 100) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress is offset by 1000 and passed through convertPixelsToDp; at densityDpi 480,
        // progress 1300 gives 300 and then a gap of 100, while progress 700 gives -100.
        shadowGapSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int shadowGap = DisplayActivity.this.convertPixelsToDp(i - 1000, DisplayActivity.this);
                activeTextView.setShadowDistance(shadowGap);
                gapText.setText("" + shadowGap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Text opacity changes both the real text and its flipped copy; progress 128 gives alpha
        // 0.502 and the label "50%".
        opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                activeTextView.getRealtext().setAlpha((float) i / 255.0f);
                activeTextView.getFlipedtext().setAlpha((float) i / 255.0f);
                textOpacityText.setText(Math.round(((float) i / 255.0f) * 100) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only the flipped copy changes here, and the label is shown without a percent sign;
        // progress 255 gives alpha 1.0 and "100".
        shadowOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                opacityText.setText(Math.round(((float) i / 255.0f) * 100) + "");
                activeTextView.getFlipedtext().setAlpha((float) i / 255.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only drags (b true) reset the neon bar to 0, so when the neon listener itself moves this
        // bar, the neon value is left alone.
        bgShadowOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                glowAdjusted = true;
                if (b) {
                    neonShadowSeek.setProgress(0);
                }
                bgShadowOpacityText.setText((i - 100) + "%");

                // The second argument is the negated offset from 100; progress 130 passes -30 and
                // progress 70 passes 30, with 2 as the first argument.
                activeTextView.setShadow(2, (i - 100) * -1, 0, shadowColor);

                // At progress 0 the shadow set just above is replaced by an all-zero one.
                if (i == 0) {
                    activeTextView.setShadow(0, 0, 0, 0);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Both offsets follow progress with the same sign, for example progress 25 calls
        // setShadow(2, 25, 25, shadowColor); progress 0 replaces it with an all-zero shadow.
        glowSeekX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                glowXText.setText(i + "%");

                glowAdjusted = true;
                if (b) {
                    neonShadowSeek.setProgress(0);
                }
                activeTextView.setShadow(2, i, i, shadowColor);

                if (i == 0) {
                    activeTextView.setShadow(0, 0, 0, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Mirrors the X bar with both offsets negated: progress 25 calls setShadow(2, -25, -25,
        // shadowColor).
        glowSeekY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                glowAdjusted = true;
                if (b) {
                    neonShadowSeek.setProgress(0);
                }

                glowYText.setText(i + "%");
                activeTextView.setShadow(2, i * -1, i * -1, shadowColor);

                if (i == 0) {
                    activeTextView.setShadow(0, 0, 0, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Moving the neon bar resets the opacity bar to 100 and both glow bars to 0. Where a reset
        // changes a value, that bar's listener also runs, with b false so it leaves this bar
        // untouched, but it sets glowAdjusted to true and applies its own shadow. That is why
        // glowAdjusted is cleared and the neon shadow set only after the three resets: the last
        // setShadow call is the one that stays.
        neonShadowSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Any exception, such as one from a null activeTextView, is printed instead of
                // being thrown.
                try {
                    bgShadowOpacitySeek.setProgress(100);
                    glowSeekX.setProgress(0);
                    glowSeekY.setProgress(0);

                    glowAdjusted = false;
                    activeTextView.setShadow(i, 0, 0, shadowColor);
                    neonShadowProgressText.setText(i + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The 3D tool only opens the rotation panel; the rotation itself comes from the X and Y
        // bars.
        threeDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openClosedLayout(adjust3DLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The remaining tool rows, the save layout and the save button delegate to listener
        // classes that receive this activity.
        hideShadowLayout.setOnClickListener(new HideShadowListener(this));

        shadowSwitch.setOnClickListener(new ShadowSwitchListener(this));

        addTextLayout.setOnClickListener(new AddTextListener(this));

        imgShaderLayout.setOnClickListener(new ImgShaderListener(this));

        mainSaveLayout.setOnClickListener(new MainSaveListener(this));

        gradientLayout.setOnClickListener(new GradientLayoutListener(this));

        bgLayout.setOnClickListener(new BgLayoutListener(this));

        frameLayout.setOnClickListener(new FrameLayoutListener(this));

        fontLayout.setOnClickListener(new FontLayoutListener(this));

        stickerLayout.setOnClickListener(new StickerLayoutListener(this));

        stickerPicLayout.setOnClickListener(new StickerPicListener(this));

        saveButton.setOnClickListener(new SaveListener(this));

        // Guarded so a bad stored template cannot stop the rest of onCreate.
        try {
            loadSavedTemplate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each time the screen is created, the stored font style is reset to the same fallback
            // file name that addTextSticker uses.
            SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("FONT_STYLE", "f14.otf");
            editor.apply();

            // Text from the intent goes through addTextSticker with a null template, which only
            // posts the work, so the item is not yet in the frame when onCreate returns.
            String selectedText = getIntent().getStringExtra("real_txt");

            realText = selectedText;
            if (selectedText != null) {
                addTextSticker(selectedText, null);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Each new-content dot shows while its preference is unset or true; INVISIBLE keeps its
        // space in the layout when hidden.
        findViewById(R.id.ivNewBgAvailable).setVisibility(Prefs.Companion.getBoolean("KEY_DOT_BACKGROUND", true) ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ivNewFrameAvailable).setVisibility(Prefs.Companion.getBoolean("KEY_DOT_FRAME", true) ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ivNewStickerAvailable).setVisibility(Prefs.Companion.getBoolean("KEY_DOT_STICKER", true) ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ivNewFontAvailable).setVisibility(Prefs.Companion.getBoolean("KEY_DOT_FONT", true) ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ivNewPatternAvailable).setVisibility(Prefs.Companion.getBoolean("KEY_DOT_PATTERN", true) ? View.VISIBLE : View.INVISIBLE);

        mainSaveLayout.setOnTouchListener(touchListener);

    }

    /**
     * The item left every centre line, so both guideline highlights are cleared.
     */
    @Override
    public void onOtherXY(View view) {
        guidelineView.setHighlight(false, false);
    }

    /**
     * Makes the touched item active, hides every border and then shows only this item's one. The
     * shadow panel then shows opacity and gap controls if the flipped copy is visible, or glow
     * controls if it is not.
     */
    @Override
    public void onTouchDown(View view) {
        this.activeTextView = (RotatableTextView) view;
        clearAllBorders();
        this.activeTextView.setBorderVisibility(true);
        if (activeTextView.getFlipedtext().getVisibility() == View.VISIBLE) {

            shadowVisible = true;

            opacityLayout.setVisibility(View.VISIBLE);
            bgOpacityLayout.setVisibility(View.GONE);
            neonShadowLayout.setVisibility(View.GONE);
            glowEnableLayout.setVisibility(View.GONE);

            shadowGapLayout.setVisibility(View.VISIBLE);

            shadowSwitch.setImageResource(R.drawable.ic_shadow_on);
        } else {
            shadowVisible = false;

            opacityLayout.setVisibility(View.GONE);
            bgOpacityLayout.setVisibility(View.VISIBLE);
            neonShadowLayout.setVisibility(View.VISIBLE);
            glowEnableLayout.setVisibility(View.VISIBLE);

            shadowGapLayout.setVisibility(View.GONE);

            shadowSwitch.setImageResource(R.drawable.ic_shadow_off);
        }

        // Any image sticker in edit mode, whether tracked by StickerAdapter or by selectedSticker,
        // leaves edit mode so that text and an image are never being edited together.
        try {
            if (StickerAdapter.currentSticker != null) {
                StickerAdapter.currentSticker.setInEdit(false);
            }

            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bringing the item to the front draws it above its siblings, and the text edit panel
        // opens for it.
        this.activeTextView.bringToFront();
        openClosedLayout(textEditLayout);

    }

    @Override
    public void onTouchUp(View view) {
        this.guidelineView.setHighlight(false, false);
    }

    /**
     * Hides all sixteen panels and then shows and slides up the given one over 250 ms with no
     * repeat; passing null leaves every panel hidden.
     */
    public void openClosedLayout(View view) {
        editingComponentsLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        stickerLayoutInclude.setVisibility(View.GONE);
        bgInclude.setVisibility(View.GONE);
        framesLayout.setVisibility(View.GONE);
        patternLayout.setVisibility(View.GONE);
        fontsLayout.setVisibility(View.GONE);
        colorsInclude.setVisibility(View.GONE);
        shadowContentLayout.setVisibility(View.GONE);
        adjust3DLayout.setVisibility(View.GONE);
        gradientInclude.setVisibility(View.GONE);
        customGradientLayout.setVisibility(View.GONE);
        fontColorLayout.setVisibility(View.GONE);
        customColorPaletteLayout.setVisibility(View.GONE);
        stickerColorLayout.setVisibility(View.GONE);
        shadowGlowColorLayout.setVisibility(View.GONE);

        if (view != null) {
            view.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInUp).duration(250).repeat(0).playOn(view);
        }
    }

    /**
     * The full template is logged as JSON at error level. Text items and stickers are each
     * scheduled at index times 300 ms, so three texts run at 0, 300 and 600 ms, and text i and
     * sticker i fall due together.
     */
    public final void applyTemplate(TemplatePojo templatePojo) {

        Log.e("Kestrel", new Gson().toJson(templatePojo));

        for (int i = 0; i < templatePojo.getTemplateNamePojos().size(); i++) {
            int finalI = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addTextSticker(templatePojo.getTemplateNamePojos().get(finalI).getText(), templatePojo.getTemplateNamePojos().get(finalI));
                }
            }, i * 300);
        }

        for (int i = 0; i < templatePojo.getTemplateStickerPojos().size(); i++) {
            int finalI = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TemplateStickerPojo stickerBean = templatePojo.getTemplateStickerPojos().get(finalI);
                    // Stickers with an empty URL are skipped; otherwise the bitmap loads from the
                    // stored path prefix plus "sticker/", and StickerLoadTarget gets the activity
                    // and the sticker's data when it arrives.
                    if (!stickerBean.getStickerUrl().isEmpty()) {

                        RequestBuilder<Bitmap> requestBuilder = Glide.with(DisplayActivity.this).asBitmap();

                        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
                        String assetsPath = sharedPreferences.getString("KEY_AS", "");
                        requestBuilder.load(assetsPath + "sticker/" + stickerBean.getStickerUrl()).into(new StickerLoadTarget(DisplayActivity.this, stickerBean));
                    }
                }
            }, i * 300);
        }
        // Runs at once, before any of the delayed items has been added.
        openClosedLayout(textEditLayout);
    }

    /**
     * Opens a full-screen dialog with a transparent background, prefilled with the active item's
     * text and with the cursor placed after the last character. The keyboard is forced open, and
     * the cancel button, the done button and cancelling by back or outside touch each go to their
     * own listener. Any failure, including a null activeTextView, is printed and no dialog
     * appears.
     */
    public void showTextEditDialog() {
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.edit_text_dialog);
            EditText editText = dialog.findViewById(R.id.txtmsg);

            editText.requestFocus();

            editText.setText(activeTextView.getRealtext().getText().toString());

            int length = editText.getText().length();
            editText.setSelection(length);

            InputMethodManager inImm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inImm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            ImageView textDone = dialog.findViewById(R.id.btnok);
            dialog.findViewById(R.id.btncancel).setOnClickListener(new CancelTextDialogListener(this, dialog));
            textDone.setOnClickListener(new ApplyTextDialogListener(this, editText, dialog));

            dialog.setOnCancelListener(new TextDialogCancelListener(this));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request code passes straight through to onActivityResult, where 1 leads to a sticker
     * image and 2 to a pattern or background.
     */
    public void openImagePicker(int request_code) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), request_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view's text is set again to its own current text after refreshText.
     */
    public void applyTextChanges() {
        this.activeTextView.refreshText();
        this.activeTextView.setText(this.activeTextView.getText().toString());
    }

    /**
     * Clears the highlight on all three gradient slots and then highlights the given view; null
     * leaves all three clear. selectedMultiColorPicker does the same for the five palette slots.
     */
    public void selectedGradientView(View view) {
        gradientOneFrame.setBackgroundColor(Color.TRANSPARENT);
        gradientTwoFrame.setBackgroundColor(Color.TRANSPARENT);
        gradientThreeFrame.setBackgroundColor(Color.TRANSPARENT);

        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_selected);
        }
    }

    public void selectedMultiColorPicker(View view) {
        colorPaletteFrameOne.setBackgroundColor(Color.TRANSPARENT);
        colorPaletteFrameTwo.setBackgroundColor(Color.TRANSPARENT);
        colorPaletteFrameThree.setBackgroundColor(Color.TRANSPARENT);
        colorPaletteFrameFour.setBackgroundColor(Color.TRANSPARENT);
        colorPaletteFrameFive.setBackgroundColor(Color.TRANSPARENT);

        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_selected);
        }
    }

    /**
     * Writes a PNG into a folder named after the app on external storage, registers it with the
     * media scanner and opens SaveActivity with the file's path, the File itself and the
     * rewarded-ad flag. Any failure is printed and SaveActivity does not open.
     */
    public void saveBitmapToFile(Bitmap bitmap) {

        try {

            File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));

            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            // The name uses the current time in milliseconds; if a file with that name already
            // exists it is deleted first and then overwritten.
            File file = new File(mediaStorageDir, "IMG_" + Calendar.getInstance().getTimeInMillis() + ".png");

            if (file.exists()) {
                file.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {

                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                // Scanning makes the new file visible to gallery apps; no MIME type or completion
                // callback is passed.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);

                Intent intent = new Intent(this, SaveActivity.class);
                intent.putExtra("picture_path", file.getAbsolutePath());
                intent.putExtra("picture_file", file);
                intent.putExtra("rewarededAdsShow", rewardedAdShown);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Resets the whole tool row: three layouts lose their background and the eight icons and eight
     * labels all get the same colour.
     */
    public void resetToolIcons(ImageView activeImage, TextView activeText) {

        try {
            stickerLayout.setBackgroundColor(Color.TRANSPARENT);
            bgLayout.setBackgroundColor(Color.TRANSPARENT);
            frameLayout.setBackgroundColor(Color.TRANSPARENT);

            gradientIcon.setColorFilter(Color.parseColor("#202427"));

            imgShaderIcon.setColorFilter(Color.parseColor("#202427"));

            textColorIcon.setColorFilter(Color.parseColor("#202427"));

            fontIcon.setColorFilter(Color.parseColor("#202427"));

            hideShadowIcon.setColorFilter(Color.parseColor("#202427"));

            threeDIcon.setColorFilter(Color.parseColor("#202427"));

            frameIcon.setColorFilter(Color.parseColor("#202427"));

            backgroundIcon.setColorFilter(Color.parseColor("#202427"));

            gradientText.setTextColor(Color.parseColor("#202427"));

            imgShaderText.setTextColor(Color.parseColor("#202427"));

            textColorText.setTextColor(Color.parseColor("#202427"));

            fontText.setTextColor(Color.parseColor("#202427"));

            hideShadowText.setTextColor(Color.parseColor("#202427"));

            threeDText.setTextColor(Color.parseColor("#202427"));

            frameText.setTextColor(Color.parseColor("#202427"));

            backgroundText.setTextColor(Color.parseColor("#202427"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Crops into the shared cache file as PNG at quality 100 with no aspect ratio set, so the user
     * may crop freely; the result returns to onActivityResult under request code 69.
     */
    public final void startCrop(Uri uri) {
        try {
            Uri fileUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", fileUri);
            Bundle options = new Bundle();
            options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
            extras.putAll(options);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(extras);
            startActivityForResult(intent, 69);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the sticker colour button when any image sticker in the frame is in edit mode and
     * hides it otherwise; the loop does not stop at the first match.
     */
    public void updateColorButtonVisibility() {
        try {
            boolean stickerInEdit = false;
            for (int i = 0; i < textStickerFrame.getChildCount(); i++) {
                if (textStickerFrame.getChildAt(i) instanceof EditableSticker) {
                    if (((EditableSticker) textStickerFrame.getChildAt(i)).getEditMode()) {
                        changeStickerColorButton.setVisibility(View.VISIBLE);
                        stickerInEdit = true;
                    }
                }
            }

            if (!stickerInEdit) {
                changeStickerColorButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only text items lose their border; image stickers and other children are left as they are.
     */
    public void clearAllBorders() {
        int childCount = textStickerFrame.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (textStickerFrame.getChildAt(i) instanceof RotatableTextView) {
                ((RotatableTextView) textStickerFrame.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

    /**
     * Rotate and scale events need nothing from the activity, so these callbacks are empty.
     */
    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    /**
     * Dragging needs nothing here either; the guideline highlights come from the centre callbacks
     * and onTouchUp.
     */
    @Override
    public void onTouchMove(View view) {
    }
}
