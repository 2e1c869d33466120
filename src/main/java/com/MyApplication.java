/*
 * Keeps a static reference to the running application for code that has no Context, and at start
 * copies the bundled config into private preferences. Companion exposes that reference and one
 * app-specific external folder. instance() is null until onCreate has set it.
 */
package com;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralvivik.ConfigRes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MyApplication extends Application {

    public static final Companion Companion = new Companion();
    private static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before storeConfig runs and before any activity starts, so Companion lookups
        // made from activities find it.
        app = this;
        storeConfig();
    }

    /** The config ships with the app: its JSON goes under KEY_ALL_APPS, its content base URL under KEY_AS. */
    private void storeConfig() {
        try (InputStream in = getAssets().open("config.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            ConfigRes configRes = new Gson().fromJson(json, ConfigRes.class);
            getSharedPreferences("myappneww", Context.MODE_PRIVATE).edit()
                    .putString("KEY_ALL_APPS", json)
                    .putString("KEY_AS", configRes.getAssetPath())
                    .apply();
        } catch (IOException e) {
            // A missing or unreadable config is only logged, and the preferences keep whatever
            // they held before.
            e.printStackTrace();
        }
    }

    /** The Instagram session cookie the app stores; sign-in itself is not part of this app. */
    public String getCookie() {
        // Returns an empty string when no cookie has been stored.
        return getSharedPreferences("myappneww", Context.MODE_PRIVATE).getString("KEY_COOKIE", "");
    }

    public static final class Companion {

        public MyApplication instance() {
            return app;
        }

        public String getFontFolder() {
            File folder = app.getExternalFilesDir("fonts");
            return folder.getAbsolutePath();
        }

        /**
         * The fonts path and the download path are the same folder, so downloads land next to
         * fonts.
         */
        public String getFontsPath() {
            return getFontFolder();
        }

        public String downloadPath() {
            return getFontFolder();
        }
    }
}
