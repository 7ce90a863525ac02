/*
 * Builds a WidgetView for RTILabWidgetKit in one of two ways. As a Function it maps a loaded
 * template map straight into a view through invokeCreateWidgetView. As a SingleOnSubscribe it
 * calls an emitter-based builder chosen by branch: invokeCreateWidgetViewEmitter for 0 and
 * invokeNativeWidgetView for any other value. Both paths pass the kit, widget data, context and
 * widget id captured at construction.
 */
package it.mediaset.lab.widget.kit;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Creates observable for widget loading depending on type
 */

public final class WidgetLoader implements SingleOnSubscribe<WidgetView>, Function<Map<String, String>, WidgetView> {
    /**
     * Read only by subscribe; apply ignores it.
     */
    public final int branch;
    public final RTILabWidgetKit widgetKit;
    public final WidgetData widgetData;
    public final String widgetId;
    public final Context context;

    public WidgetLoader(RTILabWidgetKit widgetKit, WidgetData widgetData, Context context, String widgetId, int branch) {
        this.branch = branch;
        this.widgetKit = widgetKit;
        this.widgetData = widgetData;
        this.widgetId = widgetId;
        this.context = context;
    }

    /**
     * Fixes the branch at 2, so subscribe takes the native path; its parameter order puts widgetId
     * before context, unlike the other constructor.
     */
    public WidgetLoader(RTILabWidgetKit widgetKit, WidgetData widgetData, String widgetId, Context context) {
        this.branch = 2;
        this.widgetKit = widgetKit;
        this.widgetData = widgetData;
        this.widgetId = widgetId;
        this.context = context;
    }

    @Override
    public WidgetView apply(Map<String, String> templates) {
        return RTILabWidgetKit.invokeCreateWidgetView(widgetKit, widgetData, widgetId, context, templates);
    }

    @Override
    public void subscribe(SingleEmitter<WidgetView> emitter) {
        switch (branch) {
            case 0:
                RTILabWidgetKit.invokeCreateWidgetViewEmitter(widgetKit, widgetData, context, widgetId, emitter);
                break;
            default:
                RTILabWidgetKit.invokeNativeWidgetView(widgetKit, widgetData, context, widgetId, emitter);
                break;
        }
    }
}
