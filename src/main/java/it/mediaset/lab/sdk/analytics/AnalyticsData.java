/*
 * Groups only a source-retention Data marker; it has no state or behaviour.
 */
package it.mediaset.lab.sdk.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsData {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Data {
    }
}
