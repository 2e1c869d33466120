/*
 * Gson model of a configuration document that lists asset names for frames, backgrounds, patterns,
 * gradients, fonts, multicolor fonts, sticker groups and ads, plus a version and an asset path.
 * Gson fills the private fields by their serialized names, and callers read them through the
 * getters.
 */
package com.ralvivik;

import com.commonlib.network.pojo.AllAppsPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ConfigRes {
    @SerializedName("version")
    @Expose
    private int version = 1;

    /**
     * assetPath starts as an empty string, not null, when the key is absent.
     */
    @SerializedName("assetPath")
    @Expose
    private String assetPath = "";

    /**
     * Every list stays null when its key is missing, so callers must null-check before iterating.
     */
    @SerializedName("frames")
    @Expose
    private List<String> frames;

    @SerializedName("background")
    @Expose
    private List<String> background;

    @SerializedName("pattern")
    @Expose
    private List<String> pattern;

    @SerializedName("gradients")
    @Expose
    private List<String> gradients;

    @SerializedName("fonts")
    @Expose
    private List<String> fonts;

    @SerializedName("fontmulticolor")
    @Expose
    private List<String> fontmulticolor;

    /**
     * Each element is a Sticker group with its own list of entries.
     */
    @SerializedName("sticker")
    @Expose
    private List<Sticker> sticker;

    @SerializedName("ads")
    @Expose
    private List<AllAppsPojo> ads;

    /**
     * Getters return the stored references, so changes made to a returned list change this object.
     */
    public final List<AllAppsPojo> getAds() {
        return ads;
    }

    public final String getAssetPath() {
        return assetPath;
    }

    public final List<String> getBackground() {
        return background;
    }

    public final List<String> getFontmulticolor() {
        return fontmulticolor;
    }

    public final List<String> getFonts() {
        return fonts;
    }

    public final List<String> getFrames() {
        return frames;
    }

    public final List<String> getGradients() {
        return gradients;
    }

    public final List<String> getPattern() {
        return pattern;
    }

    public final List<Sticker> getSticker() {
        return sticker;
    }

    public final int getVersion() {
        return version;
    }

    /**
     * Setters store the reference as given, including null, without copying it.
     */
    public final void setAds(List<AllAppsPojo> allAppsPojos) {
        this.ads = allAppsPojos;
    }

    public final void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public final void setBackground(List<String> background) {
        this.background = background;
    }

    public final void setFontmulticolor(List<String> fontmulticolor) {
        this.fontmulticolor = fontmulticolor;
    }

    public final void setFonts(List<String> fonts) {
        this.fonts = fonts;
    }

    public final void setFrames(List<String> frames) {
        this.frames = frames;
    }

    public final void setGradients(List<String> gradients) {
        this.gradients = gradients;
    }

    public final void setPattern(List<String> pattern) {
        this.pattern = pattern;
    }

    public final void setSticker(List<Sticker> sticker) {
        this.sticker = sticker;
    }

    public final void setVersion(int version) {
        this.version = version;
    }


}
