/*
 * Checked exception that carries an int errorCode, as a public final field, together with its
 * message.
 */
package it.mediaset.lab.player.kit;

public class RatingCheckException extends Exception {
    public final int errorCode;

    public RatingCheckException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
