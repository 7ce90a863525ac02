/*
 * Gson wrapper for a JSON object whose adTargeting key holds the AdTargeting payload; toString
 * nests that payload's own text.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

class AdTargetingResponse {
    @SerializedName("adTargeting")
    AdTargeting adTargeting;

    public AdTargetingResponse() {
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        return "AdTargetingResponse{adTargeting=" + this.adTargeting + '}';
    }
}
