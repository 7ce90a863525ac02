/*
 * Does two jobs, chosen by which interface method is called. As a Consumer it finishes binding a
 * paragraph row: branch 0 is the success callback taking loaded WidgetFeedData, and any other
 * branch is the error callback and binds without feed data. As an ObservableOnSubscribe it reads
 * its fields as kit, WidgetView, Rect and ViewGroup and passes them to showFullScreenEmitter.
 */
package it.mediaset.lab.widget.kit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import it.mediaset.lab.widget.kit.internal.WidgetInfo;
import it.mediaset.lab.widget.kit.internal.model.Paragraphs;
import it.mediaset.lab.widget.kit.internal.model.WidgetFeedData;

public final class FeedLoader implements Consumer, ObservableOnSubscribe {

    /**
     * Typed Object because its meaning depends on the job: a WidgetInternalNativeView for accept,
     * an RTILabWidgetKit for subscribe.
     */
    public final Object view;

    public final View itemView;

    public final int branch;
    public final Object info;

    public final Object paragraph;

    public FeedLoader(Object view, View itemView, Object paragraph, Object info, int branch) {
        this.branch = branch;
        this.view = view;
        this.itemView = itemView;
        this.paragraph = paragraph;
        this.info = info;
    }

    @Override
    public void accept(Object throwable) {
        switch (branch) {
            case 0 :
                WidgetFeedData widgetFeedData = (WidgetFeedData) throwable;
                ((WidgetInternalNativeView)view).bindFeedItem(itemView, (Paragraphs) paragraph, widgetFeedData, (WidgetInfo) info);
                break;
            // The error value is discarded; the row is still bound, only without feed data.
            default:
                ((WidgetInternalNativeView)view).bindFeedItem(itemView, (Paragraphs) paragraph, null, (WidgetInfo) info);
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        ((RTILabWidgetKit) view).showFullScreenEmitter((WidgetView) itemView, (Rect) paragraph, (ViewGroup) info, emitter);
    }
}
