// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// A screen-set event and its data.
package com.gigya.android.sdk.ui.plugin;

import java.util.HashMap;
import java.util.Map;

public class GigyaPluginEvent {
    private final Map<String, Object> eventMap;

    public GigyaPluginEvent(Map<String, Object> eventMap) {
        this.eventMap = eventMap == null ? new HashMap<>() : eventMap;
    }

    public Map<String, Object> getEventMap() {
        return eventMap;
    }

    public String getEvent() {
        Object event = eventMap.get("eventName");
        return event == null ? null : event.toString();
    }
}
