/*
 * Concrete value class behind GSRequestException's factories. It holds an optional API response,
 * an optional SDK error and an optional method name, and bases equals and hashCode on all three.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.Nullable;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Autovalue implementation.
 */
final class AutoValue_GSRequestException extends GSRequestException {

    private final GigyaApiResponse response;
    private final GigyaError error;
    private final String method;

    /**
     * No argument is checked; each factory fills in either response or error and leaves the other
     * fields null.
     */
    public AutoValue_GSRequestException(@Nullable GigyaApiResponse response, @Nullable GigyaError error, @Nullable String method) {
        this.response = response;
        this.error = error;
        this.method = method;
    }

    @Nullable
    @Override
    public GigyaApiResponse response() {
        return response;
    }

    @Nullable
    @Override
    public GigyaError error() {
        return error;
    }

    @Nullable
    @Override
    public String method() {
        return method;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GSRequestException) {
            GSRequestException that = (GSRequestException) o;
            // Each field is compared null-safely through the other object's accessors, so an
            // instance that holds only a response never equals one that holds only an error.
            return ((this.response == null) ? (that.response() == null) : this.response.equals(that.response()))
                    && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
                    && ((this.method == null) ? (that.method() == null) : this.method.equals(that.method()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR steps as the equality fields, with null
        // adding 0, so an all-null instance still hashes to a fixed value after the int overflow
        // wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.response == null) ? 0 : this.response.hashCode();
        h$ *= 1000003;
        h$ ^= (this.error == null) ? 0 : this.error.hashCode();
        h$ *= 1000003;
        h$ ^= (this.method == null) ? 0 : this.method.hashCode();
        return h$;
    }
}
