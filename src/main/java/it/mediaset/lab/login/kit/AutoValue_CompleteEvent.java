/*
 * Value implementation of CompleteEvent that holds an event id and its event data. Its toString,
 * equals and hashCode all work field by field.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.NonNull;

final class AutoValue_CompleteEvent extends CompleteEvent {

    private final String eventId;
    private final it.mediaset.lab.login.kit.EventData eventData;

    private AutoValue_CompleteEvent(
            @NonNull String eventId,
            it.mediaset.lab.login.kit.EventData eventData) {
        this.eventId = eventId;
        this.eventData = eventData;
    }

    @NonNull
    @Override
    public String eventId() {
        return eventId;
    }

    @Override
    public EventData eventData() {
        return eventData;
    }

    @Override
    public String toString() {
        return "CompleteEvent{"
                + "eventId=" + eventId + ", "
                + "eventData=" + eventData
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CompleteEvent) {
            CompleteEvent that = (CompleteEvent) o;
            // Compares against any CompleteEvent through its accessors, so another implementation
            // with the same id and data also counts as equal.
            return this.eventId.equals(that.eventId())
                    && this.eventData.equals(that.eventData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Value hash: start at 1, then for each field multiply by 1000003 and XOR in the field's
        // hash, wrapping on overflow. With an eventId hash of 0, h is 1000003 after the first
        // field; the next multiply wraps to -721379959 before eventData's hash is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventId.hashCode();
        h$ *= 1000003;
        h$ ^= eventData.hashCode();
        return h$;
    }

    public static final class Builder extends CompleteEvent.Builder {
    }
}
