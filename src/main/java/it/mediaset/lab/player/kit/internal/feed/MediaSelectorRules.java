/*
 * Gson-mapped rule set: a default list of RuleValue entries plus a list of Rule entries, each
 * pairing an agentRegex string with its own RuleValue list. The class only holds parsed values and
 * does no matching itself.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class MediaSelectorRules {

    // ---------------------------------------------------------------
    // Mediaselector rules
    // ---------------------------------------------------------------

    public static class RuleValue {
        /**
         * Each RuleValue carries three strings, assetTypes, type and formats, and each is read as
         * a single string rather than a list.
         */
        @SerializedName("assetTypes")
        public final String assetTypes;

        @SerializedName("type")
        public final String type;

        @SerializedName("formats")
        public final String formats;

        public RuleValue(String assetTypes, String type, String formats) {
            this.assetTypes = assetTypes;
            this.type = type;
            this.formats = formats;
        }
    }

    public static class Rule {

        @SerializedName("agentRegex")
        public final String agentRegex;

        @SerializedName("values")
        public final List<RuleValue> values;

        public Rule(String agentRegex, List<RuleValue> values) {
            this.agentRegex = agentRegex;
            this.values = values;
        }
    }

    /**
     * The JSON key is default, a Java keyword, so the field is named defaultValue and mapped
     * through SerializedName.
     */
    @SerializedName("default")
    public final List<RuleValue> defaultValue;

    @SerializedName("rules")
    public final List<Rule> rules;

    public MediaSelectorRules(List<RuleValue> defaultValue, List<Rule> rules) {
        this.defaultValue = defaultValue;
        this.rules = rules;
    }

}
