/*
 * Gson model holding the TiStationItem list read from a station's "ti" key.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Station {
    @SerializedName("ti")
    public List<TiStationItem> tiStation;
}
