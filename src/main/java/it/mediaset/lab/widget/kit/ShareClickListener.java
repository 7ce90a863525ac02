/*
 * Turns clicks in a native widget into WidgetInternalEvents passed to the view's feedCallbacks.
 * Branch 0 treats the payload as a page URL and sends a navigate event with that URL and the
 * view's uuid. Any other branch treats it as a WidgetInfo and sends a share event with the view's
 * tracking parameters, only when the item has a web URL.
 */
package it.mediaset.lab.widget.kit;

import android.text.TextUtils;
import android.view.View;

import it.mediaset.lab.widget.kit.internal.WidgetInfo;
import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;

import java.util.HashMap;

/**
 * Click listener that forwards navigate and share events to {@link WidgetClickHandler#onItemClick(View, WidgetInternalEvent)}.
 *
 */
public final class ShareClickListener implements View.OnClickListener {

    /**
     * A String for branch 0 and a WidgetInfo otherwise; a mismatched payload throws
     * ClassCastException at click time.
     */
    public final Object payload;

    public final WidgetInternalNativeView view;

    public final int branch;

    public ShareClickListener(WidgetInternalNativeView view, Object payload, int branch) {
        this.branch = branch;
        this.payload = payload;
        this.view = view;
    }

    @Override
    public void onClick(View itemView) {
        switch (branch) {
            case 0 : {
                String videoPage = (String) payload;
                HashMap<String, Object> params = new HashMap<>(2);
                params.put("url", videoPage);
                params.put("uuid", view.uuid);
                WidgetInternalEvent event = WidgetInternalEvent.create(view.widgetType, "navigate", params, null);
                // This event is tagged with the view's widgetType, while the share event below
                // carries none.
                view.feedCallbacks.onItemClick(itemView, event);
            }
            break;
            default: {
                WidgetInfo widgetInfo = (WidgetInfo) payload;
                WidgetClickHandler callbacks = view.feedCallbacks;
                // The click is ignored when the item has no web URL or no callbacks are set.
                if (!TextUtils.isEmpty(widgetInfo.urlWeb()) && callbacks != null) {
                    callbacks.onItemClick(itemView, WidgetInternalEvent.create(null, "share",
                            view.buildTrackingParams(widgetInfo, null), null));
                }
            }
        }
    }
}
