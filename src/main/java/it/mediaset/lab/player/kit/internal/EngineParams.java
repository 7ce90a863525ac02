/*
 * Immutable holder of one ad slot's engine parameters, built through create.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

import java.util.List;
import java.util.Map;

/**
 * Ad engine parameters of one additional ad slot: the ad unit (iu), the ad sizes (GPT only),
 * the custom targeting params and the description URL (IMA only).
 */
@AutoValue
public abstract class EngineParams {

    public static EngineParams create(String iu, String descriptionUrl, Map<String, String> custParams,
                                      List<AdSize> sizes) {
        // The arguments are reordered here, because the AutoValue constructor takes the properties
        // in declaration order (iu, sizes, custParams, descriptionUrl), not in create's parameter
        // order.
        return new AutoValue_EngineParams(iu, sizes, custParams, descriptionUrl);
    }

    public abstract String iu();

    public abstract List<AdSize> sizes();

    public abstract Map<String, String> custParams();

    public abstract String descriptionUrl();
}
