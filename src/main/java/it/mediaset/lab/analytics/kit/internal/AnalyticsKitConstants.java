/*
 * Holds two nested interfaces, MappingVersion and EditorialTypes, neither of which declares any
 * member.
 */
package it.mediaset.lab.analytics.kit.internal;

public interface AnalyticsKitConstants {
    interface MappingVersion {

    }

    interface EditorialTypes {

    }
}
