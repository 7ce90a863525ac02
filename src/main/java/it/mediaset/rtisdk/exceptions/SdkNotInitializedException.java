/*
 * Unchecked exception signalling use of the SDK before initialization; the message states which
 * part was not set up.
 */
package it.mediaset.rtisdk.exceptions;

public class SdkNotInitializedException extends RuntimeException {

    public SdkNotInitializedException() {
        super();
    }

    public SdkNotInitializedException(String message) {
        super(message);
    }

    /**
     * This constructor never returns normally. It throws a fresh exception with the Facebook
     * message for one specific code and the generic message for any other.
     */
    public SdkNotInitializedException(int number) {

        switch (number) {
            case -87117812:
                throw new SdkNotInitializedException("RTISdkFacebook is not initialized");
            default:
                throw new SdkNotInitializedException("RTISdk not initialized");

        }
    }

}
