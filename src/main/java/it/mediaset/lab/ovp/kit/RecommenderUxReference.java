/*
 * String constants for recommender UX references, each equal to its own name, held in a class that
 * cannot be instantiated. Three marker annotations are declared alongside them and are kept only
 * in source.
 */
package it.mediaset.lab.ovp.kit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RecommenderUxReference {

    public static final String CWDYNAMICSSTREAMGENRE = "CWDYNAMICSSTREAMGENRE";
    public static final String CWMOSTRECENT = "CWMOSTRECENT";
    public static final String CWBINGE = "CWBINGE";
    public static final String CWSIMILAR = "CWSIMILAR";
    public static final String CWRECOMMENDED = "CWRECOMMENDED";
    public static final String CWDYNAMICSTREAMCOLLECT = "CWDYNAMICSTREAMCOLLECT";
    public static final String CWTOPVIEWED = "CWTOPVIEWED";
    public static final String CWCLIP = "CWCLIP";

    /**
     * The constants from here on have SEARCH in their names, unlike the first group.
     */
    public static final String CWSEARCHBRAND = "CWSEARCHBRAND";
    public static final String CWSEARCHCLIP = "CWSEARCHCLIP";
    public static final String CWSEARCHMOVIE = "CWSEARCHMOVIE";
    public static final String CWSEARCHEPISODE = "CWSEARCHEPISODE";
    public static final String CWSEARCHINSIDEBRANDCLIP = "CWSEARCHINSIDEBRANDCLIP";
    public static final String CWSEARCHINSIDEBRANDFEP = "CWSEARCHINSIDEBRANDFEP";

    /**
     * The private constructor blocks instantiation, so only the static members are used.
     */
    private RecommenderUxReference() {
    }

    /**
     * With SOURCE retention the compiler drops this annotation and the two below, so reflection
     * never sees them at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Catalogue {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Search {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface All {
    }
}
