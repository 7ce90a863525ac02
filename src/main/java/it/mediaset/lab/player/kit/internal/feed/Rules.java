/*
 * Gson-filled pairing of an agent regex string with a list of Values entries, readable only
 * through getters. Absent keys leave null.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rules {
	@SerializedName("agentRegex")
    private String agentRegex;
	@SerializedName("values")
    private List<Values> values;

    public String getAgentRegex() {
        return agentRegex;
    }

    public List<Values> getValues() {
        return values;
    }
}
