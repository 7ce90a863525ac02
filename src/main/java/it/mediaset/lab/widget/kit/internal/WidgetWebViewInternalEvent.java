package it.mediaset.lab.widget.kit.internal;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Event class for web view client actions.
 */
@AutoValue
public abstract class WidgetWebViewInternalEvent {

    /**
     * Allowed event types; they are checked at compile time only.
     */
    @StringDef({WidgetWebViewInternalEvent.PAGE_STARTED, WidgetWebViewInternalEvent.PAGE_FINISHED, WidgetWebViewInternalEvent.PAGE_ERROR })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType{}

    /**
     * Page started event.
     */
    public static final String PAGE_STARTED = "pageStarted";
    /**
     * Page finished event.
     */
    public static final String PAGE_FINISHED = "pageFinished";
    /**
     * Page error event.
     */
    public static final String PAGE_ERROR = "pageError";


    /**
     * Event Type.
     *
     * @return Event Type
     */
    @NonNull
    public abstract String eventType();

    /**
     * url associated to the event.
     *
     * @return the url
     */
    @Nullable
    public abstract String url();

    /**
     * Favicon associated to event.
     *
     * @return the favicon
     */
    @Nullable
    public abstract Bitmap favicon();

    /**
     * Error associated to event.
     *
     * @return the error
     */
    @Nullable
    public abstract Integer error();

    /**
     * Failing url associated to event.
     *
     * @return the failing url
     */
    @Nullable
    public abstract String failingUrl();

    /**
     * The description of the error.
     *
     * @return the description
     */
    @Nullable
    public abstract String description();

    /**
     * Private catch-all factory; the public overloads below fill only the fields that match their
     * event type.
     */
    private static WidgetWebViewInternalEvent create(final String eventType, final String url, final Bitmap favicon, final Integer error, final String failingUrl, final @Nullable String description) {
        return new AutoValue_WidgetWebViewInternalEvent(eventType, url, favicon, error, failingUrl, description);
    }

    /**
     * Error form: url and favicon are null, and the int error code is boxed into error.
     */
    public static WidgetWebViewInternalEvent create(final String eventType, final int error, final String failingUrl, final @Nullable String description) {
        return new AutoValue_WidgetWebViewInternalEvent(eventType, null, null, error, failingUrl, description);
    }

    /**
     * Url-only form: favicon and all error fields are null.
     */
    public static WidgetWebViewInternalEvent create(final String eventType, final String url) {
        return new AutoValue_WidgetWebViewInternalEvent(eventType, url, null, null, null, null);
    }

    /**
     * Page-started form with a favicon that may be null. All error fields are null.
     */
    public static WidgetWebViewInternalEvent create(final String eventType, final String url, final Bitmap favicon) {
        return new AutoValue_WidgetWebViewInternalEvent(eventType, url, favicon, null, null, null);
    }
}
