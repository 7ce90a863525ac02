/*
 * Token request outcome: one callback for a token, one for error text.
 */
package it.mediaset.rtisdk.modules.login;

public interface RTILoginServiceTokenListener {

    void onTokenReceived(String pToken);
    void onTokenError(String pError);
}
