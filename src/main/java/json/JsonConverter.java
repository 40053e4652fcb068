package json;

import com.google.gson.Gson;

/**
 * Thin JSON wrapper over Gson. fromJson takes the target class first, then the text.
 */
public final class JsonConverter {

    public final Gson gson = new Gson();

    public Object fromJson(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
