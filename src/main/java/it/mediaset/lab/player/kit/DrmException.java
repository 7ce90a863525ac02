/*
 * Checked wrapper for the failure behind a missing DRM licence.
 */
package it.mediaset.lab.player.kit;

/**
 * A DRM licence could not be had; the cause tells why (for example NotAuthenticatedException).
 */
public class DrmException extends Exception {

    /**
     * Exception(Throwable) also takes the cause's toString as the message.
     */
    public DrmException(Throwable cause) {
        super(cause);
    }
}
