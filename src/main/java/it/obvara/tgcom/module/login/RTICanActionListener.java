/*
 * Callback contract reporting that an action was refused, with a reason code and a no-providers
 * flag.
 */
package it.obvara.tgcom.module.login;

public interface RTICanActionListener {

    public void onActionNotPerformed(int reasonCode, boolean isNoProvidersError);
}
