/*
 * Sends a navigate event for a video item to the native view's click callbacks, using the view's
 * tracking parameters for the item and its feed data. The event goes out only when callbacks are
 * set and the feed data has a video page URL; otherwise the click does nothing.
 */
package it.mediaset.lab.widget.kit;

import android.text.TextUtils;
import android.view.View;

import it.mediaset.lab.widget.kit.internal.WidgetInfo;
import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;
import it.mediaset.lab.widget.kit.internal.model.WidgetFeedData;

/**
 * Handle video clicks with delegation to onItemWidgetClickListener
 *
 */
public final class VideoClickListener implements View.OnClickListener {

    public final WidgetInfo info;

    public final WidgetFeedData feedData;

    public final WidgetInternalNativeView view;

    public VideoClickListener(WidgetInternalNativeView nativeView, WidgetFeedData feedData,
                       WidgetInfo info) {
        this.view = nativeView;
        this.feedData = feedData;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Callbacks are read at click time, so a handler set after construction is still used.
        WidgetClickHandler callbacks = view.feedCallbacks;
        if (callbacks != null) {
            if (!TextUtils.isEmpty(feedData.videoPageUrl)) {
                callbacks.onItemClick(v, WidgetInternalEvent.create(null, "navigate",
                        view.buildTrackingParams(info, feedData), null));
            }
        }
    }
}
