package it.mediaset.rtisdk.modules.login;

/**
 * Eccezione lanciata da RTIPermission per avvisare su quale permesso "manca"
 */
public class RTIPermissionException extends Exception {

    public RTIPermissionException(String message) {
        super(message);
    }
}
