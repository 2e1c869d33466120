/*
 * Gives the Gson shape of a story media response: a list of items, each with a media type code,
 * its video versions and its image candidates, and each version or candidate has a URL. Gson fills
 * the fields by their serialized names, so a field stays null when its key is absent from the
 * JSON.
 */
package com.obterex.storystatus.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoriesMediaResponse extends BaseResponse {
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return this.items;
    }

    public static class Item {
        /**
         * The numeric type code is kept exactly as received; nothing here maps it to image or
         * video.
         */
        @SerializedName("media_type")
        private int mediaType;
        @SerializedName("video_versions")
        private List<VideoVersion> videoVersions;
        @SerializedName("image_versions2")
        private ImageVersions2 imageVersions2;

        public int getMediaType() {
            return this.mediaType;
        }

        public List<VideoVersion> getVideoVersions() {
            return this.videoVersions;
        }

        public ImageVersions2 getImageVersions2() {
            return this.imageVersions2;
        }

        public static class VideoVersion {
            @SerializedName("url")
            private String url;

            public String getUrl() {
                return this.url;
            }
        }

        public static class ImageVersions2 {
            /**
             * Candidates keep the order of the JSON array; nothing here picks one by size.
             */
            @SerializedName("candidates")
            private List<Candidate> candidates;

            public List<Candidate> getCandidates() {
                return this.candidates;
            }

            public static class Candidate {
                @SerializedName("url")
                private String url;

                public String getUrl() {
                    return this.url;
                }
            }
        }
    }
}
