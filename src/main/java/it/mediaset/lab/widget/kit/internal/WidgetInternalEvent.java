package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Event class for generic widget actions.
 */
@AutoValue
public abstract class WidgetInternalEvent {

    /**
     * Limits the action id to these constants at compile time only. With SOURCE retention, nothing
     * checks the value at runtime.
     */
    @StringDef({ WidgetInternalEvent.NAVIGATE, WidgetInternalEvent.SHARE, WidgetInternalEvent.FILE_CHOOSER, WidgetInternalEvent.CHANGE_SIZE, WidgetInternalEvent.SHOW_LOGIN, WidgetInternalEvent.SHOW_PROFILE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Actions{}

    /**
     * Navigate Action.
     */
    public static final String NAVIGATE = "navigate";
    /**
     * Share Action.
     */
    public static final String SHARE = "share";
    /**
     * FileChooser Action.
     */
    public static final String FILE_CHOOSER = "fileChooser";
    /**
     * WebView change size Action.
     */
    public static final String CHANGE_SIZE = "changeSize";
    /**
     * Show login Action.
     */
    public static final String SHOW_LOGIN = "show_login";
    /**
     * Show Profile Action.
     */
    public static final String SHOW_PROFILE = "show_profile";


    /**
     * Optional action id associated to widget event.
     *
     * @return Optional action id
     */
    @Nullable
    public abstract String actionId();

    /**
     * Parameters associated to widget event (optional).
     *
     * @return Parameters associated to widget event (optional).
     */
    @Deprecated
    @Nullable
    public abstract Map<String, Object> parameters();

    /**
     * Widget Identifier associated to widget view.
     *
     * @return Widget identifier
     */
    @Nullable
    public abstract String widgetIdentifier();

    /**
     * Parameters associated to event (optional).
     *
     * @return params
     */
    @Nullable
    public abstract JsonObject params();

    /**
     * Event optional callback.
     *
     * @return Event callback
     */
    @Nullable
    public abstract WidgetCallback callback();

    /**
     * Create an internal event with params.
     *
     * @param actionId actionId
     * @param widgetIdentifier widget identifier
     * @param params parameters
     * @return the internal event with params.
     */
    public static WidgetInternalEvent create(@Nullable String actionId, String widgetIdentifier, JsonObject params) {
        // Params-only event. Parameters and callback are null.
        return new AutoValue_WidgetInternalEvent(actionId, widgetIdentifier, null, params, null);
    }

    /**
     * Create an internal action with parameters.
     *
     * @param actionId   the action id
     * @param parameters the parameters
     * @return the internal action with parameters
     */
    @Deprecated
    public static WidgetInternalEvent create(@Nullable String actionId, String widgetIdentifier, Map<String, Object> parameters, @Nullable WidgetCallback callback) {
        // Legacy form: the Map goes into parameters and params stays null, so readers must check
        // both.
        return new AutoValue_WidgetInternalEvent(actionId, widgetIdentifier, parameters, null, callback);
    }

    /**
     * Create an internal event with params and callback.
     *
     * @param actionId the action id
     * @return the internal event
     */
    public static WidgetInternalEvent create(@Nullable String actionId, String widgetIdentifier, JsonObject params, @Nullable WidgetCallback callback) {
        // Same as the params form, but with a callback that may be null. Parameters is always
        // null.
        return new AutoValue_WidgetInternalEvent(actionId, widgetIdentifier, null, params, callback);
    }

    /**
     * Create an internal event with params, parameters and callback.
     *
     * @param actionId the action id
     * @return the internal event
     */
    @Deprecated
    private static WidgetInternalEvent create(@Nullable String actionId, String widgetIdentifier, JsonObject params, Map<String, Object> parameters, @Nullable WidgetCallback callback) {
        // The only factory that fills both params and parameters. It is private and unused in this
        // class.
        return new AutoValue_WidgetInternalEvent(actionId, widgetIdentifier, parameters, params, callback);
    }
}
