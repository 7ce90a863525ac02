/*
 * Immutable value for one overlay ad, holding its format, duration, size, href, src and tracking
 * pixel list, each of which may be null. AutoValue generates the class, the AutoGson annotation
 * links it to JSON reading, and the two create factories build instances in code, passing null for
 * what they don't take.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Representation of overlay ad info.
 */
@AutoGson
@AutoValue
public abstract class OverlayAdInfo {


    @Nullable
    public abstract String adformat();

    @Nullable
    public abstract Integer duration();

    @Nullable
    public abstract Integer height();

    @Nullable
    public abstract String href();

    @Nullable
    public abstract String src();

    /**
     * Read from the JSON key tracking_pixels, not from the method name.
     */
    @SerializedName("tracking_pixels")
    @Nullable
    public abstract List<String> trackingPixels();

    @Nullable
    public abstract Integer width();

    @NonNull
    @Contract
    public static OverlayAdInfo create(String adformat, String href, String src,
                                       Integer duration, Integer height, Integer width) {
        // Neither factory takes tracking pixels; both pass null for them.
        return new AutoValue_OverlayAdInfo(adformat, href, src, duration, height, width, null);
    }

    @NonNull
    @Contract
    public static OverlayAdInfo create(String href, String src) {
        return new AutoValue_OverlayAdInfo(null, href, src, null, null, null, null);
    }

    /**
     * Has no members and source retention, so it only marks values in source and checks nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Format {
    }
    /**
     * AD_IN_CONTENT and L_SHAPE are the string values used for adformat.
     */
    public static final String AD_IN_CONTENT = "adincontent";
    public static final String L_SHAPE = "lshape";

}
