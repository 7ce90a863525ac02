/*
 * Gson-mapped wrapper whose only content is the Tos object found under the "tos" key.
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Terms {

    @SerializedName("tos")
    @Expose
    private Tos tos;

    public Tos getTos() {
        return tos;
    }

    public void setTos(Tos tos) {
        this.tos = tos;
    }

}
