/*
 * Gson type token for List<String>; the adapter argument is ignored.
 */
package app.editor.decor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken(BackgroundPagerAdapter backgroundPagerAdapter) {

    }
}
