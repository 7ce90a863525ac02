// Stand-in for the news back end's content (not a vendor class): the small content store that the
// stand-in servers answer from, read from data/content.json ("{{BASE}}" replaced by the servers'
// base URL). Its lists: "sections" (listing/home pages with their collections of item ids), "items"
// (articles, videos, a gallery, a podcast, a live page...), "menus" and "polls". Every object with
// an "id" can be looked up by that id.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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

    /** The objects of one of the store's lists ("items", "sections", "menus", "polls"). */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = root.get(name);
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /** Items whose title, summary or text holds every word of the query (case-insensitive). */
    public List<JsonObject> search(String query) {
        List<JsonObject> out = new ArrayList<>();
        if (query == null || query.isBlank()) {
            return out;
        }
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject item : list("items")) {
            String text = (string(item, "title") + " " + string(item, "summary") + " " + string(item, "text"))
                    .toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                if (!text.contains(word)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                out.add(item);
            }
        }
        return out;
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
