/*
 * Declares the two Instagram API calls as rx Observables of raw Retrofit Responses, so callers can
 * check the HTTP code themselves.
 */
package com.obterex.storystatus.instagram;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface InstaService {
    public static final String ENDPOINT = "https://i.instagram.com/api/v1/";

    @GET("feed/user/{user_id}/reel_media/")
    Observable<Response<StoriesMediaResponse>> getReelMedia(@Path("user_id") String user_id);

    @GET("feed/reels_tray/")
    Observable<Response<StoriesTrayResponse>> getReelsTray();
}
