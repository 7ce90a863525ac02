/*
 * Gson model for an ad targeting payload. A top-level freeWheel object holds extra key/value
 * pairs, a capabilities flag and a list of slots, each read from the JSON key named in its
 * @SerializedName.
 */
package it.mediaset.lab.player.kit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class AdTargeting {
    @SerializedName("freeWheel")
    FreeWheel freeWheel;

    @Override
    public String toString() {
        return "AdTargeting{freeWheel = '" + this.freeWheel + "'}";
    }

    public static class FreeWheel {
        @SerializedName("additionalKeyValues")
        List<AdditionalKeyValuesItem> additionalKeyValues;
        @SerializedName("capabilities")
        Capabilities capabilities;
        @SerializedName("slots")
        List<SlotsItem> slots;

        @Override
        public String toString() {
            return "FreeWheel{slots=" + this.slots + ", additionalKeyValues=" + this.additionalKeyValues + ", capabilities=" + this.capabilities + '}';
        }
    }

    public static class Capabilities {
        /**
         * Boxed, so an absent key stays null instead of becoming false.
         */
        @SerializedName("supportsSlotTemplate")
        Boolean supportsSlotTemplate;
    }

    public static class AdditionalKeyValuesItem {
        @SerializedName("key")
        String key;
        @SerializedName("value")
        String value;
    }

    public static class SlotsItem {
        /**
         * The slot keys keep their JSON names; the int ones read as 0 when the key is absent.
         */
        @SerializedName("maxa")
        int maxa;
        @SerializedName("maxd")
        int maxd;
        @SerializedName("mind")
        int mind;
        @SerializedName("ptgt")
        String ptgt;
        @SerializedName("slid")
        String slid;
        @SerializedName("tpcl")
        String tpcl;
        @SerializedName("tpos")
        int tpos;
    }
}
