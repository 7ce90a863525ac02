/*
 * Describes a page view for tracking. analyticsHitType is always VIEW and analyticsTitle returns
 * title. analyticsData turns a fixed set of page fields into a map. Most fields are public and set
 * directly; the Builder sets only title and contentData.
 */
package it.mediaset.lab.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * A page view to track: the page, its content and the fields each tracker reads.
 */
public class AnalyticsTrackViewModel implements AnalyticsHit {

    // page
    public String title;
    public String url;
    public String page;
    public String pageName;
    public String pageUrl;
    public String screenClass;
    public String pageId;
    public String pageType;
    public String brand;
    public String section;
    public String subsection;
    public String pageIdV2;
    public String pageTypeV2;
    public String brandV2;
    public String sectionV2;
    public String subsectionV2;
    public String contentType;
    public String publishedAt;

    // classification
    public String network;
    public String splatformType;
    public String subTag;
    public String tag;
    public String cluster;
    public String genre;
    public String ageRating;
    public String ageGroup;
    public String program;
    public String adBreak;

    // video
    public String videoId;
    public String videoTitle;
    public String videoGenres;

    /**
     * Set only through the Builder; it is printed by toString but left out of analyticsData.
     */
    private AnalyticsContentData contentData;

    public AnalyticsContentData getContentData() {
        return contentData;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public AnalyticsHitType analyticsHitType() {
        return AnalyticsHitType.VIEW;
    }

    @Override
    public String analyticsTitle() {
        return title;
    }

    /**
     * The page fields that are set, under their field names.
     */
    @Override
    public Map<String, ?> analyticsData() {
        // Only these eleven fields go into the map, each under its own name, and null ones are
        // skipped. With page "home" and the rest null the map is {page=home}. The V2,
        // classification and video fields, and title, never appear.
        Map<String, Object> data = new HashMap<>();
        String[][] fields = {{"page", page}, {"pageName", pageName}, {"pageUrl", pageUrl}, {"pageId", pageId},
                {"pageType", pageType}, {"brand", brand}, {"section", section}, {"subsection", subsection},
                {"contentType", contentType}, {"publishedAt", publishedAt}, {"url", url}};
        for (String[] field : fields) {
            if (field[1] != null) {
                data.put(field[0], field[1]);
            }
        }
        return data;
    }

    @Override
    public String toString() {
        // Prints only title, pageId, pageType and contentData; the other fields never show.
        return "AnalyticsTrackViewModel{title='" + title + "', pageId='" + pageId + "', pageType='" + pageType
                + "', contentData=" + contentData + '}';
    }

    public static class Builder {
        /**
         * The builder holds a single model. build returns that same instance, so setters called
         * after build change an object already handed out, and two builds return the same object.
         */
        private final AnalyticsTrackViewModel model = new AnalyticsTrackViewModel();

        public Builder setContentData(AnalyticsContentData contentData) {
            model.contentData = contentData;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public AnalyticsTrackViewModel build() {
            return model;
        }
    }
}
