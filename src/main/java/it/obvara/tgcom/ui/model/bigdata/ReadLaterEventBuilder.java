/*
 * Parses a JSON payload of saved read-later items into an ordered map of ReadLaterEvent objects
 * keyed by type and id. buildEventMap reads data.events, hands each entry to buildEvent,
 * normalizes the type and stores the result. The map keeps the order in which entries appear in
 * the payload. A JSONException at the outer level is logged and ends parsing, and the map built so
 * far is returned.
 */
package it.obvara.tgcom.ui.model.bigdata;

import android.util.Log;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadLaterEventBuilder {

    private static final String TAG = "ReadLaterEventBuilder";
    private String mContentAsString;

    public ReadLaterEventBuilder(String content) {
        mContentAsString = content;
    }

    /**
     * Returns an empty map for null or empty content. A type of clip in any case becomes video,
     * and the key is type, '#', id, so clip with id 42 gives video#42. A later entry with the same
     * key replaces the earlier value but keeps the earlier insertion position, as LinkedHashMap
     * does.
     */
    public LinkedHashMap<String, ReadLaterEvent> buildEventMap() {
        LinkedHashMap<String, ReadLaterEvent> map = new LinkedHashMap<>();

        if (mContentAsString == null || mContentAsString.length() <= 0) {
            return map;
        }

        try {
            JSONObject mainObject = new JSONObject(mContentAsString);
            JSONObject data = mainObject.getJSONObject("data");
            JSONArray items = data.getJSONArray("events");
            if (items.length() > 0) {
                ReadLaterEvent event;
                for (int i = 0; i < items.length(); i++) {
                    event = buildEvent(items.getJSONObject(i));
                    if (event != null) {
                        if (event.getType() != null && event.getType().equalsIgnoreCase("clip")) {
                            event.setType("video");
                        } else if (event.getType() == null) {
                            event.setType("article");
                        }
                        //chiave composta da tipo evento e id
                        String key = event.getType() + "#" + event.getId();
                        event.setEvtKey(key);
                        map.put(key, event);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "buildEventMap() failed - " + e.getMessage());
        }
        return map;
    }

    /**
     * Reads one event. readed, title, id and ddg_url are required: a missing one throws, the
     * exception is logged, and the event is still returned with only the fields set before that
     * key. The type comes from type, else metainfo.name, else defaults to article.
     */
    private ReadLaterEvent buildEvent(JSONObject rootObject) {

        ReadLaterEvent event = new ReadLaterEvent();

        try {
            event.setReaded(rootObject.getBoolean("readed"));
            event.setTitle(rootObject.getString("title"));
            if (rootObject.has("type")) {
                event.setType(rootObject.getString("type"));
            } else if (rootObject.has("metainfo")) {
                JSONObject metaInfo = rootObject.getJSONObject("metainfo");
                if (metaInfo.has("name")) {
                    event.setType(metaInfo.getString("name"));
                } else {
                    event.setType("article");
                }
            } else {
                event.setType("article");
            }
            event.setId(rootObject.getString("id"));
            if (rootObject.has("category")) {
                event.setCategory(rootObject.getString("category"));
            }
            if (rootObject.has("subcategory")) {
                event.setSubcategory(rootObject.getString("subcategory"));
            }
            event.setDdgUrl(rootObject.getString("ddg_url"));
            // The 426x426 image is preferred over image; either one is overwritten below if
            // launch_squared_image yields a candidate.
            if (rootObject.has("image_426x426")) {
                event.setImage(rootObject.getString("image_426x426"));
            } else if (rootObject.has("image")) {
                event.setImage(rootObject.getString("image"));
            }
            if (rootObject.has("launch_squared_image")) {
                JSONObject imageLaunch = rootObject.getJSONObject("launch_squared_image");
                if (imageLaunch.has("image_format")) {
                    JSONObject imageTiFormat = imageLaunch.getJSONObject("image_format");
                    if (imageTiFormat.has("ti")) {
                        JSONArray list = imageTiFormat.getJSONArray("ti");
                        JSONObject imageFormat = null;
                        // Starts at 0, so only entries with a positive rwidth and a url can be
                        // picked, and ties keep the first: widths 300, 600, 600 select the first
                        // 600 entry. A non-numeric rwidth throws and ends the whole event parse.
                        int widthMax = 0;
                        // pick the widest available image
                        for (int i = 0; i < list.length(); i++) {
                            imageFormat = list.getJSONObject(i);
                            if (imageFormat.has("rwidth") && imageFormat.has("url")) {
                                int width = imageFormat.getInt("rwidth");
                                if (width > widthMax) {
                                    widthMax = width;
                                    event.setImage(imageFormat.getString("url"));
                                }
                            }
                        }
                    }
                }
            }
            Log.e(TAG, "buildEvent() build - " + event.getType() + " title - " + event.getTitle());
        } catch (JSONException e) {
            Log.e(TAG, "buildEvent() failed - " + e.getMessage());
        }
        return event;
    }
}
