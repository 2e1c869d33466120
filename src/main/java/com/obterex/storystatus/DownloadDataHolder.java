/*
 * Holds one downloaded file for the downloads list: the path string read through getUrl, a display
 * name, a type code and size text that is already formatted.
 */
package com.obterex.storystatus;

public class DownloadDataHolder {
    private String url;
    private String name;
    private int type;
    private String size;

    public DownloadDataHolder(String url, String name, int type, String size) {
        this.url = url;
        this.name = name;
        this.type = type;
        this.size = size;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public String getSize() {
        return this.size;
    }
}
