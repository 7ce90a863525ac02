/*
 * Groups five marker annotations, one per family of tracking parameters. Each has source
 * retention, so they act only as compile-time tags and leave nothing in the built classes. None of
 * them declares members or constants of its own.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

interface CaldalinConstants {

    interface ContentGroup {
        @Retention(RetentionPolicy.SOURCE)
        @interface Identifier {}
    }

    interface ContentTrack {
        @Retention(RetentionPolicy.SOURCE)
        @interface Identifier {}
    }

    interface MediaGroup {
        @Retention(RetentionPolicy.SOURCE)
        @interface Identifier {}
    }

    interface CustomParams {
        @Retention(RetentionPolicy.SOURCE)
        @interface Identifier {}
    }

    interface SessionParams {
        @Retention(RetentionPolicy.SOURCE)
        @interface Identifier {}
    }
}
