/*
 * Immutable url, type and title of a referrer; the AutoValue class rejects null for each with
 * NullPointerException.
 */
package it.mediaset.lab.sdk.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReferrerContext {

    public static ReferrerContext create(String url, String type, String title) {
        return new AutoValue_ReferrerContext(url, type, title);
    }

    public abstract String url();

    public abstract String type();

    public abstract String title();

}
