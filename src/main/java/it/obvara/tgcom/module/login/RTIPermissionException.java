/*
 * Checked exception carrying only a message, which names the permission check that failed.
 */
package it.obvara.tgcom.module.login;

public class RTIPermissionException extends Exception {

    public RTIPermissionException(String error) {
        super(error);
    }
}
