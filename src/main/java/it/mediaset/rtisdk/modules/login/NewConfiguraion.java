/*
 * Checks a map of configuration keys against the login settings RTIGigyaLoginManager currently
 * holds and raises at most one listener callback. The constructor runs the check at once, so the
 * callback fires before construction returns. Order decides the outcome: a changed API key, then a
 * changed API domain, then any provider-list key raise onPriorityConfig; otherwise a scan for
 * other rti.login keys may raise onRTIKey.
 */
package it.mediaset.rtisdk.modules.login;

import java.util.Map;

public class NewConfiguraion {
	
	/** TAG per i log */
	private static final String TAG = "NewConfiguraion";
	// parametri che vengono controllati
	private static final String APIKEY = "rti.login.gigya.api.key";
	private static final String APIDOMAIN = "rti.login.gigya.api.domain";
	private static final String PROVIDER = "rti.login.enabledProviders";
	private static final String LOGIN = "rti.login";

    private OnNewConfiguration mListener;
    /**
     * Costruttore per l'ascolto di cambiamenti
     * @param pStartKey chiavi di configurazione iniziali
     * @param pListener listener al quale comunicare eventuali cambi di config
     */
    public NewConfiguraion(Map<String, Object> pStartKey, OnNewConfiguration pListener){
        mListener = pListener;
        refreshSetup(pStartKey);
    }
    
    private void refreshSetup(Map<String, Object> pSelectArguments) {
		if (pSelectArguments.containsKey(APIKEY)
				&& !pSelectArguments.get(APIKEY).equals(RTIGigyaLoginManager.getsApiKey())){
                if(mListener != null)
                    mListener.onPriorityConfig();
        }else if (pSelectArguments.containsKey(APIDOMAIN)
				&& !pSelectArguments.get(APIDOMAIN).equals(RTIGigyaLoginManager.getsApiDomain())){
                if(mListener != null)
                    mListener.onPriorityConfig();
		}else if (pSelectArguments.containsKey(PROVIDER)) {
            if(mListener != null)
                mListener.onPriorityConfig();
        }else
            refreshRTIKeys(pSelectArguments);
    }
    
    private void refreshRTIKeys(Map<String, Object> pSelectArguments){
    	for(Map.Entry<String, Object> parametro : pSelectArguments.entrySet()){
    		// Case-sensitive substring match that can also hit the priority keys:
    		// {rti.login.gigya.api.key = current key} passes refreshSetup unchanged and raises
    		// onRTIKey here; the break stops after the first hit.
    		if(parametro.getKey().contains(LOGIN)){
                if(mListener != null)
                    mListener.onRTIKey();
    		break;
    	  }
    	}
    }
}
