/*
 * Holds the "status" string that Gson reads from a JSON response.
 */
package com.obterex.storystatus.instagram;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("status")
    public String status;

    public String getStatus() {
        return this.status;
    }
}
