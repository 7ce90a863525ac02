/*
 * Concrete value class behind AuthFlowError.create. It stores the five fields, rejects a null
 * code, and bases equals and hashCode on all five, so two distinct exception objects with equal
 * fields compare equal.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Autovalue implementation.
 */
final class AutoValue_AuthFlowError extends AuthFlowError {

    private final String code;
    private final Throwable error;
    private final String method;
    private final String title;
    private final String description;

    public AutoValue_AuthFlowError(String code, @Nullable Throwable error, @Nullable String method,
            @Nullable String title, @Nullable String description) {
        // code is the only required field, and equals and hashCode dereference it without a null
        // check, so a null must be stopped here.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.error = error;
        this.method = method;
        this.title = title;
        this.description = description;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    @NonNull
    @Override
    public String code() {
        return code;
    }

    @Nullable
    @Override
    public Throwable error() {
        return error;
    }

    @Nullable
    @Override
    public String method() {
        return method;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AuthFlowError) {
            AuthFlowError that = (AuthFlowError) o;
            // Compares through the other object's accessors, so any AuthFlowError can match, and a
            // null field matches only null. Throwable does not override equals, so error compares
            // by identity unless its own class overrides equals.
            return this.code.equals(that.code())
                    && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
                    && ((this.method == null) ? (that.method() == null) : this.method.equals(that.method()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // using 0 for null; int overflow wraps. For example, if code hashes to 5, h$ is 1000003 ^
        // 5 = 1000006 after that step.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.code.hashCode();
        h$ *= 1000003;
        h$ ^= (this.error == null) ? 0 : this.error.hashCode();
        h$ *= 1000003;
        h$ ^= (this.method == null) ? 0 : this.method.hashCode();
        h$ *= 1000003;
        h$ ^= (this.title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (this.description == null) ? 0 : this.description.hashCode();
        return h$;
    }
}
