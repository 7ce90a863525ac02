/*
 * Abstract value type for a map of additional key-values; create wraps the map in the concrete
 * class, allows null and makes no copy.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class CastAdvInfo {

    public abstract Map getAdditionalKeyValues();

    public static CastAdvInfo create(Map additionalKeyValues) {
        return new AutoValue_CastAdvInfo(additionalKeyValues);
    }

}
