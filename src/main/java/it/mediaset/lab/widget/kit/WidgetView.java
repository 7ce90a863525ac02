/*
 * FrameLayout wrapper that hosts either a web or a native widget content view and records its uuid
 * and identifier. Each constructor adds the content as a child and keeps it in content. destroy
 * sends a "destroy" WidgetAction to that content and ignores both completion and errors. subject
 * lets observers receive WidgetEvents.
 */
package it.mediaset.lab.widget.kit;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.widget.kit.internal.WidgetEvent;

/**
 * Wrapper of all views managed by SDK
 */
public class WidgetView extends FrameLayout {

    public static final int defaultState = 0;

    public final ViewGroup content;

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a late observer still
     * sees the last state.
     */
    public final BehaviorSubject<WidgetEvent> subject = BehaviorSubject.create();

    public final String widgetUuid;

    public final String widgetIdentifier;

    public final WidgetData widgetData;

    /**
     * Web widgets carry no WidgetData; the uuid and identifier come from the web view itself.
     */
    public WidgetView(Context context, WidgetInternalWebView contentView) {
        super(context);
        widgetUuid = contentView.getWidgetUid();
        widgetIdentifier = contentView.getWidgetIdentifier();
        widgetData = null;
        // The web view's getView() is added as the child, while content keeps the
        // WidgetInternalWebView itself.
        addView(contentView.getView());
        content = contentView;
    }

    public WidgetView(Context context, String widgetId, WidgetData widgetData, WidgetInternalNativeView nativeView){
        super(context);
        widgetUuid = nativeView.uuid;
        widgetIdentifier = widgetId;
        this.widgetData = widgetData;
        addView(nativeView);
        content = nativeView;
    }

    public WidgetData getWidgetData() {
        return widgetData;
    }

    public String getWidgetIdentifier() {
        return widgetIdentifier;
    }

    public String getWidgetUUID() {
        return widgetUuid;
    }

    public final void destroy() {
        // The action carries no data. content must implement WidgetImplView or the cast below
        // throws ClassCastException; the subscription is never kept for disposal, and errors are
        // dropped.
        WidgetAction actionDestroy = new AutoValue_WidgetAction("destroy", null);

        ((WidgetImplView) content).performAction(actionDestroy)
                .subscribe(() -> {}, throwable -> {});
    }
}
