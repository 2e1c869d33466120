/*
 * Gson model of one sticker group inside ConfigRes, holding a name, a thumbnail value and the
 * group's sticker entries.
 */
package com.ralvivik;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Sticker {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * stickers is null when the key is absent, and getStickers returns this same list, not a copy.
     */
    @SerializedName("stickers")
    @Expose
    private List<String> stickers;

    public final String getName() {
        return name;
    }

    public final List<String> getStickers() {
        return stickers;
    }

    public final String getThumb() {
        return thumb;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStickers(List<String> stickers) {
        this.stickers = stickers;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
