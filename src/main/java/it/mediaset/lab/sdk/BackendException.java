/*
 * Unchecked exception carrying a backend error's category, detail, status code, title,
 * description, code prefix and error list in public final fields. buildMessage turns these fields
 * into a short code string whose shape depends on the prefix.
 */
package it.mediaset.lab.sdk;

import android.text.TextUtils;

import java.util.List;

/**
 * This is an exception that can be thrown by backend
 */
public class BackendException extends RuntimeException {

    public final String category;
    public final String detail;
    public final Integer statusCode;
    public final String title;
    public final String description;
    public final String codePrefix;
    public final List errors;

    public BackendException(final String category,
                            final String detail,
                            final String title,
                            final String description,
                            final Integer statusCode,
                            final String codePrefix,
                            final List errors) {
        this.category = category;
        this.detail = detail;
        this.statusCode = statusCode;
        this.title = title;
        this.description = description;
        this.codePrefix = codePrefix;
        this.errors = errors;
    }

    /**
     * Short form that leaves title, description and errors null.
     */
    public BackendException(final String category,
                            final String detail,
                            final Integer statusCode,
                            final String codePrefix) {
        this(category, detail, null, null, statusCode, codePrefix, null);
    }

    public final String buildMessage() {
        // With an empty or null prefix the message is empty, whatever the other fields hold.
        if (TextUtils.isEmpty(codePrefix)) return "";
        if ("CTS-SMIL-".equals(this.codePrefix)) {
            String code = String.valueOf(statusCode);
            if (!TextUtils.isEmpty(category)) {
                // For this prefix a non-empty category replaces the status code, and a non-empty
                // detail follows after a dash; category A with detail 7 gives CTS-SMIL-A-7, while
                // no category with status 404 gives CTS-SMIL-404.
                code = category.concat(!TextUtils.isEmpty(detail) ? ("-" + detail) : "");
            }
            return codePrefix + code;
        }
        // Any other prefix is joined directly to the category, so a null category prints as null.
        return codePrefix + category;
    }
}
