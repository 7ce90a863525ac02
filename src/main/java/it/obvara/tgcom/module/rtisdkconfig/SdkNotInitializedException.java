package it.obvara.tgcom.module.rtisdkconfig;

public class SdkNotInitializedException extends RuntimeException {

    public SdkNotInitializedException() {
    }

    public SdkNotInitializedException(String message) {
        super(message);
    }

    // Always throws: the code selects which SDK is reported as not initialized
    public SdkNotInitializedException(int code) {
        if (code != -87117812) {
            throw new SdkNotInitializedException("RTISdk not initialized");
        }
        throw new SdkNotInitializedException("RTISdkFacebook is not initialized");
    }
}
