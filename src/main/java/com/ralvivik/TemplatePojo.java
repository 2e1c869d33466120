/*
 * Mutable holder for one whole template: its background, background color and frame, plus ordered
 * lists of text layers (TemplateNamePojo) and sticker layers (TemplateStickerPojo).
 */
package com.ralvivik;

import java.util.ArrayList;

public class TemplatePojo {
    public String background = "";
    public int backgroundColor = 0;
    public String frame = "";
    /**
     * Both lists start empty rather than null, so a fresh template can be iterated or added to at
     * once.
     */
    public ArrayList<TemplateNamePojo> templateNamePojos = new ArrayList<>();
    public ArrayList<TemplateStickerPojo> templateStickerPojos = new ArrayList<>();

    public TemplatePojo() {
    }

    public String getBackground() {
        return this.background;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getFrame() {
        return this.frame;
    }

    /**
     * Returns the live list, so adding to it adds a layer to this template.
     */
    public ArrayList<TemplateNamePojo> getTemplateNamePojos() {
        return this.templateNamePojos;
    }

    public ArrayList<TemplateStickerPojo> getTemplateStickerPojos() {
        return this.templateStickerPojos;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    /**
     * Replaces the list reference, so a null argument undoes the empty-list default.
     */
    public void setTemplateNamePojos(ArrayList<TemplateNamePojo> templateNamePojos) {
        this.templateNamePojos = templateNamePojos;
    }

    public void setTemplateStickerPojos(ArrayList<TemplateStickerPojo> templateStickerPojos) {
        this.templateStickerPojos = templateStickerPojos;
    }


}
