package it.mediaset.lab.preflight.kit;

/**
 * Throw this Exception when the requested action has no implementation.
 */
public class UndefinedActionException extends Exception {

    /**
     * The message is shown as given; callers include the offending action id.
     */
    public UndefinedActionException(String detailMessage) {
        super(detailMessage);
    }

}
