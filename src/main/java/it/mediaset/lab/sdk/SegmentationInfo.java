package it.mediaset.lab.sdk;

import java.util.Objects;

/**
 * The user's segmentation as the segmentation backend returns it (read with Gson); userContext
 * goes to the ad requests.
 */
public class SegmentationInfo {

    private String userContext;

    public String userContext() {
        return userContext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SegmentationInfo)) {
            return false;
        }
        return Objects.equals(userContext, ((SegmentationInfo) o).userContext);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userContext);
    }

    @Override
    public String toString() {
        return "SegmentationInfo{userContext=" + userContext + "}";
    }
}
