package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

/**
 * Contains the result of loading ads.
 */
@AutoValue
abstract class LoadAdsResponse {

    /**
     * Contains the ad URL, whether it can be skipped and the slot count.
     */
    public abstract String url();
    public abstract boolean isSkippable();
    public abstract SlotsCount slotsCount();

    public LoadAdsResponse() {
    }

}
