/*
 * Mutable holder for one sticker layer: its URL string, an int color and a float array.
 */
package com.ralvivik;

public class TemplateStickerPojo {
    public String StickerUrl = "";
    public int StickerColor = -1;
    /**
     * arrayOfFloat starts as nine zeros, and setArrayOfFloat stores any array by reference, of any
     * length or null.
     */
    public float[] arrayOfFloat = new float[9];


    public float[] getArrayOfFloat() {
        return this.arrayOfFloat;
    }

    public int getStickerColor() {
        return this.StickerColor;
    }

    public String getStickerUrl() {
        return this.StickerUrl;
    }

    public void setArrayOfFloat(float[] arrayOfFloat) {
        this.arrayOfFloat = arrayOfFloat;
    }

    public void setStickerColor(int stickerColor) {
        this.StickerColor = stickerColor;
    }

    public void setStickerUrl(String stickerUrl) {
        this.StickerUrl = stickerUrl;
    }


}
