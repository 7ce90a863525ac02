/*
 * Value implementation of ErrorResult: four optional strings describing a gateway error (code,
 * message, title, description), any of which may be null. Equality, hashing and toString all
 * handle a null in any field.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

@SuppressWarnings("auto")
final class AutoValue_ErrorResult extends ErrorResult {

    private final String code;
    private final String message;
    private final String title;
    private final String description;

    /**
     * Every argument may be null, so nothing is checked; callers must test each accessor to tell
     * whether a field was present.
     */
    public AutoValue_ErrorResult(
            @Nullable String code,
            @Nullable String message,
            @Nullable String title,
            @Nullable String description) {
        this.code = code;
        this.message = message;
        this.title = title;
        this.description = description;
    }

    @Override
    @Nullable
    public String code() {
        return code;
    }

    @Override
    @Nullable
    public String message() {
        return message;
    }

    @Override
    @Nullable
    public String title() {
        return title;
    }

    @Override
    @Nullable
    public String description() {
        return description;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example "ErrorResult{code=null, message=...}".
        return "ErrorResult{"
                + "code=" + code
                + ", message=" + message
                + ", title=" + title
                + ", description=" + description
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorResult) {
            ErrorResult that = (ErrorResult) o;
            // Each field treats two nulls as equal and otherwise uses String.equals, so two
            // results whose four fields are all null are equal.
            return (this.code == null ? that.code() == null : this.code.equals(that.code()))
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as the other value classes, with a
        // null field adding 0; when all fields are null, the result is 1000003 to the fourth power
        // wrapped to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        return h$;
    }
}
