/*
 * Gson model holding one category's entry time, read from the "timestamp" key.
 */
package it.obvara.tgcom.module.campaign.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One category of a BlueKai campaign, with the time the user entered it (seconds). */
public class Category {

    @SerializedName("timestamp")
    @Expose
    private int timestamp;

    public int getTimestamp() {
        return timestamp;
    }
}
