/*
 * Immutable FreeWheel targeting values for one content, built through create.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

import java.util.Map;

/**
 * FreeWheel targeting of one content: the site section id, its ad group map, the call sign
 * suffix and additional key values.
 */
@AutoValue
public abstract class Freewheel {

    public static Freewheel create(String siteSectionId, Map<String, String> siteSectionAdGroupMap,
                                   String callSignSuffix) {
        // create takes three of the four properties and passes them in declaration order, so
        // callSignSuffix comes before the map; additionalKeyValues is not taken from its
        // parameters.
        return new AutoValue_Freewheel(siteSectionId, callSignSuffix, siteSectionAdGroupMap, null);
    }

    public abstract String siteSectionId();

    public abstract Map<String, String> siteSectionAdGroupMap();

    public abstract String callSignSuffix();

    public abstract Map<String, String> additionalKeyValues();
}
