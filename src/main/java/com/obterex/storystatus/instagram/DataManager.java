/*
 * Builds the InstaService with an interceptor that copies the current headers onto every outgoing
 * request, and exposes the tray and per-user media calls as Observables. Headers can be set after
 * construction, because the interceptor reads the field on each request.
 */
package com.obterex.storystatus.instagram;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Response;

import rx.Observable;

public class DataManager {
    private Headers headers;
    private final InstaService instaService;

    public DataManager() {
        this.instaService = ApiFactory.getInstaService(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // When no headers are set, requests go out unchanged.
                if (DataManager.this.headers != null) {
                    // getValues returns a copy, so headers added elsewhere during this loop cannot
                    // disturb it.
                    for (Map.Entry<String, String> header : DataManager.this.headers.getValues().entrySet()) {
                        // header replaces any value the request already has for that name instead
                        // of adding a second one.
                        request.header(header.getKey(), header.getValue());
                    }
                }
                return chain.proceed(request.build());
            }
        });
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public Observable<Response<StoriesTrayResponse>> getReelsTray() {
        return this.instaService.getReelsTray();
    }

    public Observable<Response<StoriesMediaResponse>> getReelMedia(String userId) {
        return this.instaService.getReelMedia(userId);
    }
}
