package it.mediaset.lab.widget.kit.internal;

import java.util.Map;

/**
 * Widget callback interface.
 */
public interface WidgetCallback {

    /**
     * Called on event complete.
     *
     * @param success success result
     * @param data    extra data (optional)
     */
    void onComplete(boolean success, Map<String, Object> data);
}
