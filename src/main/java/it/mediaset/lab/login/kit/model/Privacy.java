/*
 * Gson model holding one Tos, read from or written to the privacy JSON key. @Expose keeps the
 * field when Gson excludes fields without it.
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Privacy {

    /**
     * Wraps a single Tos under the key "privacy"; it is null when that key is absent.
     */
    @SerializedName("privacy")
    @Expose
    private Tos privacy;

    public Tos getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Tos privacy) {
        this.privacy = privacy;
    }

}
