/*
 * Key names for analytics hit data as string constants, grouped as common page data and hit data.
 * A source-only @StringDef annotation lists all of them for lint checks.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsData {

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private AnalyticsData() {
    }

    /* --------- COMMON DATA DESCRIPTION --------- */
    public static final String VIEWTYPE = "page_klass";
    public static final String SECTION = "page_section";
    public static final String SUB_SECTION = "page_sub_section";
    public static final String TEMPLATE = "page_template";
    public static final String CONTENT_ID = "content_id";
    public static final String URL = "page_url";
    public static final String CONTENT_TYPE = "content_type";
    public static final String KEYWORDS = "page_keywords";
    public static final String PUBLISHER = "publisher";
    /* --------- COMMON DATA DESCRIPTION END --------- */
    /* --------- HITS DATA DESCRIPTION --------- */
    public static final String AGGREGATE = "aggregate";
    public static final String CONTENT_PROJECT = "content_project";
    /* --------- HITS DATA DESCRIPTION END --------- */

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            // Every key constant must also be listed here; otherwise lint flags that key when it
            // is passed to a parameter annotated with Data. With SOURCE retention the annotation
            // is not kept in class files and has no runtime effect.
            VIEWTYPE,
            SECTION,
            SUB_SECTION,
            TEMPLATE,
            CONTENT_ID,
            URL,
            CONTENT_TYPE,
            KEYWORDS,
            PUBLISHER,
            AGGREGATE,
            CONTENT_PROJECT
    })
    public @interface Data {
        // Enhance readability when building hit data
    }
}
