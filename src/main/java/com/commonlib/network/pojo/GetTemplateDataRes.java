package com.commonlib.network.pojo;

/** One template category: its pictures and their template JSONs, each list joined by "@@@". */
public class GetTemplateDataRes {
    /**
     * Empty defaults mean a key missing from the JSON reads as empty, not null.
     */
    public String category = "";
    public String img = "";
    public String jsonData = "";

    public String getCategory() {
        return category;
    }

    public String getImg() {
        return img;
    }

    public String getJsonData() {
        return jsonData;
    }
}
