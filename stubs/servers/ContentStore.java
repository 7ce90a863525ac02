// Stand-in for the news back end's content (not a vendor class): the small content store that the
// stand-in servers answer from, read from data/content.json ("{{BASE}}" replaced by the servers'
// base URL). Its lists: "sections" (home and listing pages with their collections of item ids),
// "items" (articles, a live blog, a video, a gallery, a podcast, a poll, a live channel), "menus",
// "teams" and "adUnits". Every object with an "id" can be looked up by that id.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentStore {
    private final JsonObject root;
    private final Map<String, JsonObject> byId = new LinkedHashMap<>();

    private ContentStore(JsonObject root) {
        this.root = root;
        index(root);
    }

    static ContentStore load(Path file, String baseUrl) throws IOException {
        if (!Files.exists(file)) {
            return new ContentStore(new JsonObject());
        }
        String text = Files.readString(file, StandardCharsets.UTF_8).replace(ConfigService.PLACEHOLDER, baseUrl);
        return new ContentStore(JsonParser.parseString(text).getAsJsonObject());
    }

    private void index(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement id = object.get("id");
            if (id != null && id.isJsonPrimitive()) {
                byId.putIfAbsent(id.getAsString(), object);
            }
            object.entrySet().forEach(entry -> index(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::index);
        }
    }

    public JsonObject root() {
        return root;
    }

    /** The object with this id, or null. */
    public JsonObject find(String id) {
        return id == null ? null : byId.get(id);
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonArray()) {
            StringBuilder text = new StringBuilder();
            for (JsonElement part : (JsonArray) value) {
                text.append(part.isJsonPrimitive() ? part.getAsString() : part.toString()).append(' ');
            }
            return text.toString();
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
