/*
 * Class with no members of its own, only the default constructor.
 */
package it.mediaset.lab.sdk;

public class GeoLocationProvider {
}
