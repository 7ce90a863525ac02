/*
 * String constants for recommender event kinds, in a class that cannot be instantiated, plus a
 * marker annotation that the compiler discards.
 */
package it.mediaset.lab.ovp.kit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RecommenderEventType {

    public static final String SHARED = "SHARED";
    public static final String SEARCHED = "SEARCHED";

    private RecommenderEventType() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Events {
    }
}
