/*
 * String constants shared by RatingHelperImpl: the traffic-light values as they come from the
 * feed, and the rating keys that ratingFor returns and iconFor maps to drawables.
 */
package it.mediaset.lab.player.kit.internal;

abstract class RatingHelperBaseImpl {

    static final String GREEN = "green";
    static final String YELLOW = "yellow";
    static final String RED = "red";

    static final String ICON_NONE = "";
    static final String ICON_VERDE = "verde";
    static final String ICON_GIALLO = "giallo";
    static final String ICON_ROSSO = "rosso";
    static final String ICON_ROSSO_VM14 = "rosso_vm14";
    static final String ICON_ROSSO_VM18 = "rosso_vm18";

}
