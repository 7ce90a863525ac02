/*
 * Value implementation of DismissEvent that records how a dismissal ended. It holds a cancelled
 * flag, optional event data, completed events, screen-set and start-page names, a required event
 * type, an optional navigation URL and an optional flow error. The constructor rejects a null
 * eventType and accepts null for every other reference. equals, hashCode and toString cover all
 * eight fields, and equals treats two nulls as equal.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.login.kit.internal.AuthFlowError;

import java.util.List;
import java.util.Map;

final class AutoValue_DismissEvent extends DismissEvent {

    private final boolean cancelled;
    /**
     * The map's values are wildcard-typed, so any value type can be carried; the map is stored as
     * passed.
     */
    private final Map<String, ?> eventData;
    private final List<it.mediaset.lab.login.kit.CompleteEvent> completeEvents;
    private final String screenSetId;
    private final String startPage;

    private final String eventType;
    private final String urlToNavigate;
    private final AuthFlowError authFlowError;

    public AutoValue_DismissEvent(boolean cancelled,
                                  @Nullable Map<String, ?> eventData,
                                  @Nullable List<CompleteEvent> completeEvents,
                                  @Nullable String screenSetId,
                                  @Nullable String startPage,
                                  @NonNull String eventType,
                                  @Nullable String urlToNavigate,
                                  @Nullable AuthFlowError authFlowError) {

        this.cancelled = cancelled;
        this.eventData = eventData;
        this.completeEvents = completeEvents;
        this.screenSetId = screenSetId;
        this.startPage = startPage;
        // eventType is checked only after the nullable fields have been assigned. A null still
        // aborts construction, because the exception propagates out of the constructor.
        if (eventType == null) {
            throw new NullPointerException("Null eventType");
        }
        this.eventType = eventType;
        this.urlToNavigate = urlToNavigate;
        this.authFlowError = authFlowError;
    }

    @Override
    public boolean cancelled() {
        return cancelled;
    }

    @Nullable
    @Override
    public Map<String, ?> eventData() {
        return eventData;
    }

    @Nullable
    @Override
    public List<CompleteEvent> completeEvents() {
        return completeEvents;
    }

    @Nullable
    @Override
    public String screenSetId() {
        return screenSetId;
    }

    @Nullable
    @Override
    public String startPage() {
        return startPage;
    }

    @NonNull
    @Override
    public String eventType() {
        return eventType;
    }

    @Nullable
    @Override
    public String urlToNavigate() {
        return urlToNavigate;
    }

    @Nullable
    @Override
    public AuthFlowError authFlowError() {
        return authFlowError;
    }

    @Override
    public String toString() {
        return "DismissEvent{"
                + "cancelled=" + cancelled + ", "
                + "eventData=" + eventData + ", "
                + "completeEvents=" + completeEvents + ", "
                + "screenSetId=" + screenSetId + ", "
                + "startPage=" + startPage + ", "
                + "eventType=" + eventType + ", "
                + "urlToNavigate=" + urlToNavigate + ", "
                + "authFlowError=" + authFlowError
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DismissEvent) {
            DismissEvent that = (DismissEvent) o;
            // Each nullable field matches only when both sides are null or equals agrees.
            // eventType needs no null guard, since the constructor refused null. Comparison goes
            // through accessors, so any DismissEvent implementation can compare equal.
            return this.cancelled == that.cancelled()
                    && (this.eventData == null ? that.eventData() == null : this.eventData.equals(that.eventData()))
                    && (this.completeEvents == null ? that.completeEvents() == null : this.completeEvents.equals(that.completeEvents()))
                    && (this.screenSetId == null ? that.screenSetId() == null : this.screenSetId.equals(that.screenSetId()))
                    && (this.startPage == null ? that.startPage() == null : this.startPage.equals(that.startPage()))
                    && this.eventType.equals(that.eventType())
                    && (this.urlToNavigate == null ? that.urlToNavigate() == null : this.urlToNavigate.equals(that.urlToNavigate()))
                    && (this.authFlowError == null ? that.authFlowError() == null : this.authFlowError.equals(that.authFlowError()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode returns.
        h$ ^= cancelled ? 1231 : 1237;
        h$ *= 1000003;
        // A null field contributes 0, so an absent map and a map whose hash is 0 mix in the same
        // value; equals still tells them apart.
        h$ ^= (eventData == null) ? 0 : eventData.hashCode();
        h$ *= 1000003;
        h$ ^= (completeEvents == null) ? 0 : completeEvents.hashCode();
        h$ *= 1000003;
        h$ ^= (screenSetId == null) ? 0 : screenSetId.hashCode();
        h$ *= 1000003;
        h$ ^= (startPage == null) ? 0 : startPage.hashCode();
        h$ *= 1000003;
        // eventType is hashed directly, since the constructor guarantees it is never null.
        h$ ^= eventType.hashCode();
        h$ *= 1000003;
        h$ ^= (urlToNavigate == null) ? 0 : urlToNavigate.hashCode();
        h$ *= 1000003;
        h$ ^= (authFlowError == null) ? 0 : authFlowError.hashCode();
        return h$;
    }
}
