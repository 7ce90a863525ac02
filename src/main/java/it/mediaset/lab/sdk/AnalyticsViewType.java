/*
 * Lists the page types as string constants and groups them into the ViewType annotation so that
 * lint can check parameters. The class only holds constants and cannot be instantiated.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsViewType {

    public static final String HOMEPAGE = "homePage";
    public static final String SECTION_HOME_PAGE = "sectionHomePage";
    public static final String OTHER_PAGE = "otherPage";
    public static final String NEWS_PAGE = "newsPage";
    public static final String ARCHIVEPAGE = "archivePage";
    public static final String COLLECTION_PAGE = "collectionPage";
    public static final String VIDEO_PAGE = "videoPage";
    public static final String VIDEO_NEWS_PAGE = "videoNewsPage";
    public static final String PHOTO_NEWS_PAGE = "photoNewsPage";

    /**
     * SOURCE retention means the check happens only at compile time. At runtime any String passes
     * where ViewType is declared.
     */
    @StringDef({
            HOMEPAGE,
            SECTION_HOME_PAGE,
            OTHER_PAGE,
            NEWS_PAGE,
            ARCHIVEPAGE,
            COLLECTION_PAGE,
            VIDEO_PAGE,
            VIDEO_NEWS_PAGE,
            PHOTO_NEWS_PAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType{}

    /**
     * Private, so no code outside this class can create an instance. The constants can only be
     * used statically.
     */
    private AnalyticsViewType() {
        //this class is not instantiable
    }
}
