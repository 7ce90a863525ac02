/*
 * Wraps a possibly null value so it can travel through Rx streams, which reject null. of rejects
 * null, ofNullable and ofObj return the shared EMPTY for null, and the public constructor accepts
 * null and so gives an empty instance distinct from EMPTY. Equality and hashing compare only the
 * held value, so such an instance still equals EMPTY.
 */
package it.mediaset.lab.sdk;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Rx streams cannot carry null, so the SDK wraps nullable values in
 * this class.
 */
public final class Optional<T> {

    /**
     * Shared raw-typed empty instance; callers cast it to the element type they need, as
     * ofNullable and the BehaviorSubject defaults in RTILabContext do.
     */
    public static final Optional EMPTY = new Optional(null);

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? (Optional<T>) EMPTY : new Optional<>(value);
    }

    public static <T> Optional<T> ofObj(T value) {
        return ofNullable(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Optional)) {
            return false;
        }
        Object other = ((Optional) o).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
