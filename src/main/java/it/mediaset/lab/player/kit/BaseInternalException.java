package it.mediaset.lab.player.kit;

/**
 * Lets internal exception types expose their message through one interface. A Throwable subclass
 * already satisfies getMessage.
 */
public interface BaseInternalException {

    String getMessage();

    /** The code analytics report for this failure. */
    String getErrorCode();
}
