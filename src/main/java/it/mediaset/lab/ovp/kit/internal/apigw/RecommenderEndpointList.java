/*
 * Gson model of an endpoint set. The JSON object "endpoints" holds a default endpoint under "d"
 * and a string-to-string map under "m", and both are exposed through the outer getters.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RecommenderEndpointList {

    @SerializedName("endpoints")
    private Endpoints endpoints;

    /**
     * Returns the map itself, not a copy. Throws NullPointerException if the parsed JSON had no
     * endpoints object, because the field is then null.
     */
    public Map<String, String> getRecommenderEndpointList() {
        return endpoints.endpointList;
    }

    public String getRecommenderDefaultEndpoint() {
        return endpoints.defaultEndpoint;
    }

    @Override
    public String toString() {
        return "RecommenderEndpointList{" +
                "endpoints=" + endpoints +
                '}';
    }

    class Endpoints {
        @SerializedName("d")
        private String defaultEndpoint;


        @SerializedName("m")
        private Map<String, String> endpointList;

        @Override
        public String toString() {
            return "Endpoints{" +
                    "defaultEndpoint='" + defaultEndpoint + '\'' +
                    ", endpointList=" + endpointList +
                    '}';
        }
    }
}
