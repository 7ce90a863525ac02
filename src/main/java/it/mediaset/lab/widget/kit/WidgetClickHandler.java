/*
 * Links widget clicks and internal events to RTILabWidgetKit. onItemClick forwards the clicked
 * view and its event to dispatchEvent. As an Rx Consumer, it hands each emitted
 * WidgetInternalEvent to observeInternalEvent, holding no state beyond the kit.
 */
package it.mediaset.lab.widget.kit;

import android.view.View;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.widget.kit.internal.OnItemWidgetClickListener;
import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;

/**
 * Click handler for feed
 *
 */
public final class WidgetClickHandler implements OnItemWidgetClickListener, Consumer<WidgetInternalEvent> {

    public final RTILabWidgetKit widgetKit;

    public WidgetClickHandler(RTILabWidgetKit widgetKit){
        this.widgetKit = widgetKit;
    }

    @Override
    public void onItemClick(View itemView, WidgetInternalEvent internalEvent) {
        widgetKit.dispatchEvent(itemView, internalEvent);
    }

    @Override
    public void accept(WidgetInternalEvent internalEvent) throws Exception {
        widgetKit.observeInternalEvent(internalEvent);
    }
}
