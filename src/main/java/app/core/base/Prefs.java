/*
 * Thin wrapper over one private SharedPreferences file, reached through the static Companion
 * instance. Each call looks the file up again from the application instance, so it can only be
 * used once that instance exists.
 */
package app.core.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;

public class Prefs {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private SharedPreferences prefs() {
            return MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        }

        public String getString(String key, String defValue) {
            return prefs().getString(key, defValue);
        }

        public boolean getBoolean(String key, boolean defValue) {
            return prefs().getBoolean(key, defValue);
        }

        /**
         * apply() updates the in-memory values at once and writes to disk in the background.
         */
        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }
    }
}
