/*
 * Builds the Retrofit implementation of InstaService. It first makes an OkHttp client with fixed
 * timeouts and the caller's interceptor, then a Retrofit instance with Gson conversion and RxJava
 * call adapters. getInstaService is the only public entry, and it builds a new client and a new
 * Retrofit on every call.
 */
package com.obterex.storystatus.instagram;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    private static OkHttpClient buildClient(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(120L, unit);
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    private static Retrofit getRetrofit(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The "insta.endpoint" system property overrides the base URL; without it,
        // InstaService.ENDPOINT is used.
        builder.baseUrl(System.getProperty("insta.endpoint", InstaService.ENDPOINT));
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Lets the service methods return rx Observables.
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.client(client);
        return builder.build();
    }

    public static InstaService getInstaService(Interceptor interceptor) {
        return getRetrofit(buildClient(interceptor)).create(InstaService.class);
    }
}
