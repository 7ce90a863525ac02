/*
 * An exception whose prefix field becomes "CAST-" plus a tag chosen by its Kind, for example
 * PLAYBACK gives "CAST-PLAYBACK"; no message or cause is set.
 */
package it.mediaset.lab.player.kit;

public class CastException extends Exception {

    public String prefix = "CAST-";

    public CastException(Kind kind) {
        super();

        // A null kind makes this switch throw NullPointerException.
        switch (kind) {
            case LOAD_FAILED:
                prefix = prefix + "LOADFAILED";
                break;
            case NOT_ALLOWED:
                prefix = prefix + "NOTALLOWED";
                break;
            case PLAYBACK:
                prefix = prefix + "PLAYBACK";
                break;
            case UNKNOWN:
                prefix = prefix + "UNKNOWN";
                break;
        }
    }

    public enum Kind {
        LOAD_FAILED,
        NOT_ALLOWED,
        PLAYBACK,
        UNKNOWN
    }
}
