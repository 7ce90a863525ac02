/*
 * Holds the two context strings of a segmentation and compares them by value, so two reads with
 * equal strings count as the same segmentation in sets and maps.
 */
package it.mediaset.lab.sdk;

import java.util.Objects;

/**
 * The user's segmentation as the segmentation backend returns it (read with Gson); userContext
 * and aresContext go to the ad and GraphQL requests.
 */
public class SegmentationInfo {

    /**
     * Nothing here assigns either field, so both stay null unless a reflective reader such as Gson
     * fills them.
     */
    private String userContext;
    private String aresContext;

    public String userContext() {
        return userContext;
    }

    public String aresContext() {
        return aresContext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SegmentationInfo)) {
            return false;
        }
        // Objects.equals lets two null fields match; equals and hashCode read the same two fields,
        // so they agree.
        return Objects.equals(userContext, ((SegmentationInfo) o).userContext)
                && Objects.equals(aresContext, ((SegmentationInfo) o).aresContext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userContext, aresContext);
    }

    @Override
    public String toString() {
        return "SegmentationInfo{userContext=" + userContext + ", aresContext=" + aresContext + "}";
    }
}
