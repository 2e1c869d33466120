/*
 * Holds a parsed JSON stories-tray reply for Gson. The top-level tray array becomes a list of Tray
 * entries, and each entry wraps one User whose four string fields come from the snake_case keys
 * named in the annotations. Only deserialization fills these fields, so a key missing from the
 * JSON leaves its getter returning null.
 */
package com.obterex.storystatus.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoriesTrayResponse extends BaseResponse {
    @SerializedName("tray")
    private List<Tray> tray;

    public List<Tray> getTray() {
        return this.tray;
    }

    public static class Tray {
        @SerializedName("user")
        private User user;

        public User getUser() {
            return this.user;
        }

        public static class User {
            @SerializedName("pk")
            private String pk;
            @SerializedName("username")
            private String username;
            /**
             * The JSON key full_name is bound to a field spelled fullname. Parsing follows the
             * annotation, so the field can be renamed freely but the key string cannot.
             */
            @SerializedName("full_name")
            private String fullname;
            @SerializedName("profile_pic_url")
            private String profilePicUrl;

            public String getPk() {
                return this.pk;
            }

            public String getUsername() {
                return this.username;
            }

            public String getFullname() {
                return this.fullname;
            }

            public String getProfilePicUrl() {
                return this.profilePicUrl;
            }
        }
    }
}
