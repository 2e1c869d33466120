// Stands in for PRDownloader's OnPauseListener (not served).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
