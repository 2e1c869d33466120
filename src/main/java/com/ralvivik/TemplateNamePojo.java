/*
 * Plain mutable holder for one text layer of a template: its text, font, position, size, rotation,
 * opacity, shadow and shader colors. Every field is public and also has a getter and setter that
 * only read or assign it, so direct field writes and setter calls are interchangeable and nothing
 * is validated.
 */
package com.ralvivik;

public class TemplateNamePojo {
    public String bmpUrl = "";
    /**
     * customShaderType starts at -1 rather than the int default of 0.
     */
    public int customShaderType = -1;
    /**
     * isEnableShadow is a boxed Boolean, so setEnableShadow accepts null, and unboxing the
     * getter's result then throws NullPointerException.
     */
    public Boolean isEnableShadow = Boolean.TRUE;
    /**
     * All three shader colors start as the same hex string and are kept here as text.
     */
    public String shaderColor1 = "#FFFFFF";
    public String shaderColor2 = "#FFFFFF";
    public String shaderColor3 = "#FFFFFF";
    /**
     * shadowGap, shadowOpacity and textOpacity have no initializer, so they start at 0.
     */
    public int shadowGap;
    public float shadowOpacity;
    /**
     * text, textShadowLayer, textTag, fontName and bmpUrl start as empty strings, not null, until
     * a setter stores null.
     */
    public String text = "";
    public String textShadowLayer = "";
    /**
     * Size and position start at 0.0f.
     */
    public float textHeight = 0.0f;
    public float textOpacity;
    public String textTag = "";
    public float textWidth = 0.0f;
    public float textX = 0.0f;
    public float textY = 0.0f;
    public String fontName = "";
    /**
     * customeMultiColorarrFinal is null until set, and the setter keeps the caller's array, so
     * later edits to that array show through the getter.
     */
    public String[] customeMultiColorarrFinal;

    /**
     * None of these three rotation fields has an initializer, so all start at 0.0f.
     */
    public float textRotation, textRotateX, textRotateY;


    public String getBmpUrl() {
        return this.bmpUrl;
    }

    public int getCustomShaderType() {
        return this.customShaderType;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this layer.
     */
    public String[] getCustomeMultiColorarrFinal() {
        return this.customeMultiColorarrFinal;
    }

    public Boolean getEnableShadow() {
        return this.isEnableShadow;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getShaderColor1() {
        return this.shaderColor1;
    }

    public String getShaderColor2() {
        return this.shaderColor2;
    }

    public String getShaderColor3() {
        return this.shaderColor3;
    }

    public int getShadowGap() {
        return this.shadowGap;
    }

    public float getShadowOpacity() {
        return this.shadowOpacity;
    }

    public String getText() {
        return this.text;
    }

    public float getTextHeight() {
        return this.textHeight;
    }

    public float getTextOpacity() {
        return this.textOpacity;
    }

    public float getTextRotateX() {
        return this.textRotateX;
    }

    public float getTextRotateY() {
        return this.textRotateY;
    }

    public float getTextRotation() {
        return this.textRotation;
    }

    public String getTextShadowLayer() {
        return this.textShadowLayer;
    }

    public String getTextTag() {
        return this.textTag;
    }

    public float getTextWidth() {
        return this.textWidth;
    }

    public float getTextX() {
        return this.textX;
    }

    public float getTextY() {
        return this.textY;
    }


    /**
     * Setters assign without checks, so a null String or a negative size is stored as is.
     */
    public void setBmpUrl(String bmpUrl) {
        this.bmpUrl = bmpUrl;
    }

    public void setCustomShaderType(int customShaderType) {
        this.customShaderType = customShaderType;
    }

    public void setCustomeMultiColorarrFinal(String[] customeMultiColorarrFinal) {
        this.customeMultiColorarrFinal = customeMultiColorarrFinal;
    }

    public void setEnableShadow(Boolean isEnableShadow) {
        this.isEnableShadow = isEnableShadow;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setShaderColor1(String shaderColor1) {
        this.shaderColor1 = shaderColor1;
    }

    public void setShaderColor2(String shaderColor2) {
        this.shaderColor2 = shaderColor2;
    }

    public void setShaderColor3(String shaderColor3) {
        this.shaderColor3 = shaderColor3;
    }

    public void setShadowGap(int shadowGap) {
        this.shadowGap = shadowGap;
    }

    public void setShadowOpacity(float shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextHeight(float textHeight) {
        this.textHeight = textHeight;
    }

    public void setTextOpacity(float textOpacity) {
        this.textOpacity = textOpacity;
    }

    public void setTextRotateX(float textRotateX) {
        this.textRotateX = textRotateX;
    }

    public void setTextRotateY(float textRotateY) {
        this.textRotateY = textRotateY;
    }

    public void setTextRotation(float textRotation) {
        this.textRotation = textRotation;
    }

    public void setTextShadowLayer(String textShadowLayer) {
        this.textShadowLayer = textShadowLayer;
    }

    public void setTextTag(String textTag) {
        this.textTag = textTag;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }

    public void setTextX(float textX) {
        this.textX = textX;
    }

    public void setTextY(float textY) {
        this.textY = textY;
    }


}
