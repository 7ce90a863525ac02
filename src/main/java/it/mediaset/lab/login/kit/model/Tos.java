/*
 * Consent section that holds its own Policy fields plus optional per-key Policy objects under
 * "infinity" and "mplay".
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because Tos extends Policy, Gson fills the inherited Policy fields from the same JSON object as
 * the two nested policies.
 */
public class Tos extends Policy {
    @SerializedName("infinity")
    @Expose
    private Policy infinity;
    @SerializedName("mplay")
    @Expose
    private Policy mplay;

    public Policy getInfinity() {
        return infinity;
    }

    public void setInfinity(Policy infinity) {
        this.infinity = infinity;
    }

    public Policy getMplay() {
        return mplay;
    }

    public void setMplay(Policy mplay) {
        this.mplay = mplay;
    }

}
