/*
 * When called, builds the OkHttp request for a SMIL fetch. The URL comes from the url entry of the
 * parameters and the manager's smilUrl is passed alongside it. The query map holds the auth token,
 * the client id and the remaining parameters.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SmilRequestCallable implements Callable {
    public final SmilManager smilManager;
    public final Map params;
    public final TokenState tokenState;
    public final String clientId;
    public final boolean includePublicUrl;


    public SmilRequestCallable(SmilManager smilManager, Map smilParams, TokenState tokenState, String clientId, boolean includePublicUrl) {
        this.smilManager = smilManager;
        this.params = smilParams;
        this.tokenState = tokenState;
        this.clientId = clientId;
        this.includePublicUrl = includePublicUrl;
    }

    @Override
    public final Object call() {
        Map smilParams = this.params;
        String smilUrl = (String) smilParams.get("url");

        HashMap requestParams = new HashMap<>();
        // The token state must carry token data, or this line throws NullPointerException.
        requestParams.put("auth", this.tokenState.tokenData().beToken());
        requestParams.put("clientId", this.clientId);
        // Every key except url is copied, and publicUrl is copied only when includePublicUrl is
        // true. A key named auth or clientId would overwrite the values set above. For example,
        // {url=u, publicUrl=p, a=1} with the flag false gives {auth, clientId, a=1}. Values are
        // cast to String, so a non-String value throws ClassCastException.
        for (String key : (Set<String>) smilParams.keySet()) {
            if (key.equals("url")) {
                continue;
            }
            String value = (String) smilParams.get(key);
            if (key.equals("publicUrl") && !this.includePublicUrl) {
                continue;
            }
            requestParams.put(key, value);
        }
        return Util.buildRequest(smilUrl, this.smilManager.smilUrl, requestParams, null);
    }
}
