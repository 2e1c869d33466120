/*
 * Gson type token for ArrayList<String>; the controller argument is not stored.
 */
package app.editor.decor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class RecentColorsTypeToken extends TypeToken<ArrayList<String>> {

    public RecentColorsTypeToken(MultiColorController controller) {

    }
}
