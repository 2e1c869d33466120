/*
 * Gson type token for List<String>; the listener argument is ignored.
 */
package app.editor.decor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecentColorTypeToken extends TypeToken<List<String>> {

    public RecentColorTypeToken(RecentColorPickListener listener) {

    }
}
