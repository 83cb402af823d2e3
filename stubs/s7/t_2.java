// Stands in for Gson's JsonObject and its elements as the decompiled parsers read them: r = get (null when
// absent), k/h/m/c = getAsLong/getAsJsonObject/getAsString/getAsBoolean. Java, so results are platform types.
package s7;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.Map;

public final class t_2 {
    private final JsonElement element;

    public t_2(JsonElement element) {
        this.element = element;
    }

    public t_2 r(String key) {
        JsonElement value = element.getAsJsonObject().get(key);
        return value == null ? null : new t_2(value);
    }

    public long k() {
        return element.getAsLong();
    }

    public t_2 h() {
        return new t_2(element.getAsJsonObject());
    }

    public String m() {
        return element.getAsString();
    }

    public Boolean c() {
        return element.getAsBoolean();
    }

    /** The element's fields, for the sub-object parsers whose models are not rebuilt. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> fields() {
        return new Gson().fromJson(element, Map.class);
    }
}
