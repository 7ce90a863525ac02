/*
 * Callback reporting a refused action with its condition code and login state.
 */
package it.mediaset.rtisdk.modules.login;

public interface RTICanActionListener {

    void onActionNotPerformed(final int pCondition,final boolean pIsLogged);
}
