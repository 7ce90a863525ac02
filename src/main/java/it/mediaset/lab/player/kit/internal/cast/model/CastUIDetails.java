/*
 * Value holding the cast UI's image URLs and parental rating; its accessors carry a get prefix.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

import com.google.auto.value.AutoValue;

/**
 * Images (keyframe, thumbnail, cover) and parental rating that the cast UI shows; any may be null.
 */
@AutoValue
public abstract class CastUIDetails {

    public abstract String getKeyframe();

    public abstract String getThumbnail();

    public abstract String getCover();

    public abstract String getParentalRate();
}
