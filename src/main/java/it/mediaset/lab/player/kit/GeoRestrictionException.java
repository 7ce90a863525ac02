/*
 * Exception for a blocked live program that keeps the app and user countries and builds its
 * message from them; no message is passed to the superclass constructor.
 */
package it.mediaset.lab.player.kit;

/**
 * Represents an exception caused by blocked live streaming (geo restriction)
 *
 *
 */
public class GeoRestrictionException extends Exception {

    public final String appCountry;
    public final String userCountry;

    public GeoRestrictionException(String appCountry, String userCountry) {
        this.appCountry = appCountry;
        this.userCountry = userCountry;
    }

    /**
     * The message is built on each call; user "FR" and app "IT" give "...user country: FR, app
     * country: IT", and a null country appears as "null".
     */
    @Override
    public final String getMessage() {
        return "The current live program cannot be watched - user country: " + userCountry + ", app country: " + appCountry;
    }
}
