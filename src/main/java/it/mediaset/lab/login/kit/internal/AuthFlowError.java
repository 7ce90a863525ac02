/*
 * Exception value that carries an error code, the underlying exception, and an optional method,
 * title and description. create() is the only factory, and it builds the generated subclass that
 * stores these values and defines equality over them.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import org.jetbrains.annotations.Contract;

@AutoValue
public abstract class AuthFlowError
        extends Exception {

    @NonNull
    @Contract
    public static AuthFlowError create(
            @NonNull final String code,
            @NonNull final Exception error,
            @Nullable final String method,
            @Nullable final String title,
            @Nullable final String description) {
        // A null code makes the generated constructor throw NullPointerException; all the other
        // arguments may be null.
        return new AutoValue_AuthFlowError(
                code,
                error,
                method,
                title,
                description
        );
    }

    @NonNull
    public abstract String code();

    @Nullable
    public abstract Throwable error();

    @Nullable
    public abstract String method();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String description();
}
