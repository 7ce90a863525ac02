/*
 * Rx Function that sends an upstream value to one of four static RTILabWidgetKit response
 * handlers, together with the kit, widget id, view and request data captured at construction. The
 * branch picks both the handler and the cast: 0 expects an RTILabConsentInfo, 1 and 2 a Map, and
 * any other branch goes to invokePerformMapAction with a Map.
 */
package it.mediaset.lab.widget.kit;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.RTILabConsentInfo;

import java.util.Map;

/**
 * Given all action parameters maps continuation
 */
public final class ActionFunction implements Function {

    public final RTILabWidgetKit widgetKit;
    public final String widgetId;
    public final WidgetView widgetView;
    public final JsonObject data;
    public final int branch;

    public ActionFunction(RTILabWidgetKit widgetKit, String widgetId, WidgetView widgetView, JsonObject data, int branch) {
        this.branch = branch;
        this.widgetKit = widgetKit;
        this.widgetId = widgetId;
        this.widgetView = widgetView;
        this.data = data;
    }

    @Override
    public Object apply(Object o) {
        // A value of the wrong type for the branch throws ClassCastException inside apply, which
        // RxJava reports downstream as an error.
        switch (branch) {
            case 0 :
                return RTILabWidgetKit.invokeConsentResponse(widgetKit, widgetId, widgetView, data, (RTILabConsentInfo) o);
            case 1 :
                return RTILabWidgetKit.invokeSendResponse(widgetKit, widgetId, widgetView, data, (Map<String, Object>) o);
            case 2 :
                return RTILabWidgetKit.invokeMapResult(widgetKit, widgetId, widgetView, data, (Map<String, Object>) o);
        }
        return RTILabWidgetKit.invokePerformMapAction(widgetKit, widgetId, widgetView, data, (Map<String, Object>) o);
    }
}
