/*
 * AutoValue exception raised when a SMIL answer flags an error. It carries the response together
 * with its HTTP code, plus the title, description, responseCode and exception text that SmilParser
 * reads from the ref. create is the only factory, and AutoValue generates the fields, equals and
 * hashCode. isAuthError reports a 401 from either the HTTP status or the SMIL code.
 */
package it.mediaset.lab.sdk.internal.smil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import okhttp3.Response;

@AutoValue
public abstract class SmilException extends Exception {

    /**
     * SmilParser passes the ref's abstract attribute as description, its title attribute as title,
     * the responseCode param as errorParserCode and the exception param as exception.
     */
    public static SmilException create(@NonNull Response originalResponse,
                                int originalResponseCode,
                                @Nullable String description,
                                @Nullable String title,
                                @Nullable String errorParserCode,
                                @Nullable String exception
    ) {
        return new AutoValue_SmilException(originalResponse,
                originalResponseCode, description, title, errorParserCode, exception);
    }

    /**
     * Original response that generated the exception.
     */
    public @NonNull
    abstract Response originalResponse();

    /**
     * Response code of the original SMIL response that generated the exception.
     */
    public abstract int originalResponseCode();

    public @Nullable
    abstract String description();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String errorParserCode();

    @Nullable
    public abstract String exception();

    /** Whether the SMIL service refused the request for its token (HTTP or SMIL response code 401). */
    public boolean isAuthError() {
        // Either source is enough: an HTTP 200 carrying a responseCode param of "401" still counts
        // as an auth error.
        return originalResponseCode() == 401 || "401".equals(errorParserCode());
    }

}
