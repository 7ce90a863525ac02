/*
 * Public abstract value type for segmentation data with an expiration, whose create factory builds
 * the generated subclass. That subclass throws NullPointerException for either null argument and
 * defines no toString, so it prints with the format defined here.
 */
package it.mediaset.lab.login.kit.model;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class RTILabSegmentation {

    @NonNull
    public abstract SegmentationInfo segmentationInfo();

    @NonNull
    public abstract Long expiration();

    public static RTILabSegmentation create(@NonNull SegmentationInfo segmentationInfo, @NonNull Long expiration) {
        return new AutoValue_RTILabSegmentation(segmentationInfo, expiration);
    }

    @Override
    public String toString() {
        // Builds the text from the accessors, so the output shows both values in declaration
        // order.
        return "RTILabSegmentation{" +
                "segmentationInfo=" + segmentationInfo() +
                ", expiration=" + expiration() +
                '}';
    }
}
