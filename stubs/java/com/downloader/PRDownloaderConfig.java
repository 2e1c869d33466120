// Stands in for PRDownloader's PRDownloaderConfig (not served): timeouts; there is no database to enable.
package com.downloader;

public class PRDownloaderConfig {
    private int readTimeout = 20000;
    private int connectTimeout = 20000;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        /**
         * The flag is ignored, so no download state is saved to resume from, unlike PRDownloader's
         * database.
         */
        public Builder setDatabaseEnabled(boolean enabled) {
            return this;
        }

        public Builder setReadTimeout(int millis) {
            config.readTimeout = millis;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            config.connectTimeout = millis;
            return this;
        }

        public PRDownloaderConfig build() {
            return config;
        }
    }
}
