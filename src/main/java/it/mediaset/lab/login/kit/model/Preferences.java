/*
 * Groups an account's consent preferences into named sections. The data, marketing and profiling
 * sections are Tos objects, privacy uses the Privacy type, and terms holds its Tos inside a Terms
 * wrapper. Any section missing from the JSON stays null.
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Preferences {

    /**
     * This field reads the "data" key inside preferences as a Tos. It has nothing to do with the
     * Data class that GigyaUser maps from its top-level "data" key.
     */
    @SerializedName("data")
    @Expose
    private Tos data;
    @SerializedName("marketing")
    @Expose
    private Tos marketing;
    @SerializedName("privacy")
    @Expose
    private Privacy privacy;
    @SerializedName("profiling")
    @Expose
    private Tos profiling;
    /**
     * Unlike the Tos-typed sections, terms adds one level of nesting: the Tos is reached through
     * getTerms().getTos().
     */
    @SerializedName("terms")
    @Expose
    private Terms terms;

    public Tos getData() {
        return data;
    }

    public void setData(Tos data) {
        this.data = data;
    }

    public Tos getMarketing() {
        return marketing;
    }

    public void setMarketing(Tos marketing) {
        this.marketing = marketing;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(Privacy privacy) {
        this.privacy = privacy;
    }

    public Tos getProfiling() {
        return profiling;
    }

    public void setProfiling(Tos profiling) {
        this.profiling = profiling;
    }

    public Terms getTerms() {
        return terms;
    }

    public void setTerms(Terms terms) {
        this.terms = terms;
    }

}
