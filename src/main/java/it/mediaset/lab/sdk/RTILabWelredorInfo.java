/*
 * Wraps one map of DMP segments; targeting() returns that same map, not a copy.
 */
package it.mediaset.lab.sdk;

import java.util.Map;

/**
 * Segments of the user from the DMP.
 */
public abstract class RTILabWelredorInfo {

    public static RTILabWelredorInfo create(Map<String, Object> segments) {
        return new AutoValue_RTILabWelredorInfo(segments);
    }

    /** The segments, as ad targeting. */
    public Map<String, Object> targeting() {
        return getSegments();
    }

    public abstract Map<String, Object> getSegments();

}
