/*
 * Checked exception: a flow was refused because the consent flow was not completed.
 */
package it.mediaset.lab.preflight.kit;

public class ConsentFlowNotLaunchedException extends Exception {
    public ConsentFlowNotLaunchedException(String detailMessage) {
        super(detailMessage);
    }
}
