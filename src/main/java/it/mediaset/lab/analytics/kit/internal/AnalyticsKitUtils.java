/*
 * Public class with no fields or methods beyond its default constructor.
 */
package it.mediaset.lab.analytics.kit.internal;

public class AnalyticsKitUtils {
}
