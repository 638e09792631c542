/*
 * Serializes objects to JSON with one Gson instance shared by every call.
 */
package json;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * The value's fields as JSON.
     */
    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
