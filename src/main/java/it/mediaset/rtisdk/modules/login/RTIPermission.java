/*
 * Decides whether the running app may perform a named action under given login, verification and
 * pending-registration flags. The constructor builds one default rule per action, maps every
 * listed package name to that same rule map, then checks the app's own package name once to set
 * mProviderAuthorized. getActionPermission looks up the action's rule and either returns true or
 * throws RTIPermissionException whose message names the first failing check; it never returns
 * false. RTIPermissionRule keeps each rule's flags as a boolean array indexed like the CONDITION_
 * constants.
 */
package it.mediaset.rtisdk.modules.login;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTIPermission {

    public static final String ACTION_NOT_ALLOWED = "action not allowed";
    public static final String PROVIDER_NOT_ALLOWED = "provider not allowed";
    public static final String USER_NOT_VERIFIED = "user not verified";
    public static final String USER_NOT_LOGGED = "user not logged";
    public static final String USER_REGISTRATION_PENDING = "user registration pending";

    /**
     * These values equal the array indexes RTIPermissionRule reads: 0 login, 1 verification, 2
     * pending.
     */
    public static final int CONDITION_LOGIN_REQUIRED = 0;
    public static final int CONDITION_VERIFICATION_REQUIRED = 1;
    public static final int CONDITION_PENDING_STATUS = 2;

    private static final String TAG = "RTIPermission";

    public static final String ACTION_COMMENT = "COMMENT";
    public static final String ACTION_READ_LATER = "READ_LATER";
    public static final String ACTION_FOLLOW = "FOLLOW";
    public static final String ACTION_VIDEO_HISTORY = "VIDEO_HISTORY";
    public static final String ACTION_VIDEO_TOCOMPLETE = "VIDEO_TOCOMPLETE";
    public static final String ACTION_VOTE = "VOTE";
    public static final String ACTION_COMMUNITY_INTERACT = "COMMUNITY_INTERACT";
    public static final String ACTION_COMMUNITY_GAME = "COMMUNITY_GAME";
    public static final String ACTION_COMMUNITY_PHOTOGALLERY = "COMMUNITY_PHOTOGALLERY";
    public static final String ACTION_LIVESTREAM = "LIVESTREAM";
    public static final String ACTION_VOD = "VOD";
    public static final String ACTION_UPLOAD = "UPLOAD";

    /**
     * Its content fixes the keys of defaultRuleMap; an action added here gets the default rule, an
     * action missing here is refused with ACTION_NOT_ALLOWED.
     */
    private List<String> mActionList = new ArrayList<>(Arrays.asList(ACTION_COMMENT,ACTION_READ_LATER,ACTION_FOLLOW,
            ACTION_VIDEO_HISTORY,ACTION_VIDEO_TOCOMPLETE, ACTION_VOTE, ACTION_COMMUNITY_INTERACT,
            ACTION_COMMUNITY_GAME, ACTION_COMMUNITY_PHOTOGALLERY, ACTION_LIVESTREAM, ACTION_VOD, ACTION_UPLOAD
                                        ));
    /**
     * Package names allowed to use the rules, matched exactly and case-sensitively against
     * Context.getPackageName().
     */
    private List<String> mProviderList = new ArrayList<>(Arrays.asList(
            "it.mediaset.archetype.android",
            "it.obvara.tgcom",
            "it.mediaset.mediasetconnect.android",
            "coll.it.mediaset.mediasetconnect.android",
            "it.mediaset.premiumconnect.android",
            "coll.it.mediaset.premiumconnect.android",
            "it.fabbricadigitale.meteoit.page",
            "it.fabbricadigitale.android.videomediaset",
            "it.obvara.tg5",
            "it.mediaset.tg5.android"
    ));

    private String mCurrentProvider;
    private boolean mProviderAuthorized;
    /**
     * One map object shared by every provider entry: initProvider stores the same reference each
     * time, so a change to one provider's rule appears for all.
     */
    private Map<String,RTIPermissionRule> defaultRuleMap = new HashMap<>();
    /**
     * Keyed by package name; despite the s prefix it is an instance field, rebuilt for each
     * RTIPermission.
     */
    private Map<String, Map<String, RTIPermissionRule>> sPermissionMap = new HashMap<>();

    public RTIPermission(Context pContext){
        createDefaultRuleList();
        // Must run before mProviderAuthorized is computed, otherwise the map would be empty and
        // every provider would be refused; the flag is not recomputed afterwards.
        initProvider();
        mCurrentProvider = pContext.getPackageName();
        mProviderAuthorized = sPermissionMap.containsKey(mCurrentProvider);
        Log.d(TAG,"RTIPermission() loaded");
    }

    /**
     * Creo la lista di regole di default per ogni azione
     */
    private void createDefaultRuleList(){

        // Every action gets the flags (true, true, false): login required, verification required,
        // not available if pending.
        for(String lAction : mActionList)
            defaultRuleMap.put(lAction, new RTIPermissionRule(lAction,true,true,false));
    }

    private void initProvider(){

        for(String lProvider : mProviderList)
            sPermissionMap.put(lProvider,defaultRuleMap);
    }

    /**
     * Accedo alla rule list nel caso in cui ne esiste almeno una
     * @return true se esiste almeno un provider con regole
     */
    public boolean isValid(){
        // With the fixed provider list the map is non-empty after construction, so this returns
        // true.
        return sPermissionMap.size()>0;
    }

    /**
     * Otteniamo la regola dell'azione
     *
     * @return true se l'utente/provider ha i permessi necessari per l'azione, lancia l' eccezione
     * quando mancano i permessi o se l'evento non è permesso
     */
    public boolean getActionPermission(String pAction, boolean pLoginRequired, boolean pVerificationRequired, boolean pPendingStatus)
            throws RTIPermissionException {

        if(mProviderAuthorized){ //Se esiste il provider

            try{
                Map<String, RTIPermissionRule> lRuleMap = sPermissionMap.get(mCurrentProvider);
                if(lRuleMap.size()>0 && lRuleMap.containsKey(pAction)){  //Prendiamo la rule dell'azione richiesta

                    RTIPermissionRule lRuleAction = lRuleMap.get(pAction);
                    // Flags are compared for equality, not sufficiency, checking login, then
                    // verification, then pending. Example with the default (true, true, false): a
                    // call with (true, true, false) returns true; (false, true, false) throws
                    // USER_NOT_LOGGED; (true, false, true) throws USER_NOT_VERIFIED because
                    // verification is checked before pending.
                    if(pLoginRequired == lRuleAction.isLoginRequired() &&
                            pVerificationRequired == lRuleAction.isVerificationRequired() &&
                            pPendingStatus == lRuleAction.isAvailableIfPending())
                        return true;

                    else if(pLoginRequired != lRuleAction.isLoginRequired()) {
                        Log.e(TAG,"getActionPermission("+pAction+") "+USER_NOT_LOGGED);
                        throw new RTIPermissionException(USER_NOT_LOGGED);
                    }
                    else if(pVerificationRequired != lRuleAction.isVerificationRequired()) {
                        Log.e(TAG,"getActionPermission("+pAction+") "+USER_NOT_VERIFIED);
                        throw new RTIPermissionException(USER_NOT_VERIFIED);

                    }else if(pPendingStatus != lRuleAction.isAvailableIfPending()) {
                        Log.e(TAG,"getActionPermission("+pAction+") "+USER_REGISTRATION_PENDING);
                        throw new RTIPermissionException(USER_REGISTRATION_PENDING);
                    }
                }  //Rule list esistente nel caso in cui l'action non è stata inserita
                // Reached only when the action has no rule, since every matched case above returns
                // or throws.
                throw new RTIPermissionException(ACTION_NOT_ALLOWED);

            }catch (NullPointerException e){
                // A null rule map lands here, logs a warning and falls through to
                // PROVIDER_NOT_ALLOWED.
                Log.w(TAG,"Map is null");
            }
        }  //Se siamo qui il provider non è stato inserito nella lista
        throw new RTIPermissionException(PROVIDER_NOT_ALLOWED);
    }

    /*************************************
     **************FUNZIONI UTILIY *******
     *************************************/
    public class RTIPermissionRule {

        /**
         * Lista di condizioni, indice 0 = login_required
         * indice 1 = verification_required e cosi via
         * MAX 3 PARAMETRI, update per RegistrationStatus = PENDING
         */
        private String actionName;
        /**
         * Flags by position; the varargs constructor accepts fewer than three values.
         */
        private boolean[] conditionList;

        public RTIPermissionRule(String pActionName,boolean... pLogin){
            this.actionName = pActionName;
            this.conditionList = pLogin;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        /**
         * Out-of-range indexes read as false instead of throwing, so a rule built with two flags
         * reports isAvailableIfPending() as false.
         */
        private boolean getConditionValue(int pCondition){

            if(pCondition>=0 && pCondition<conditionList.length)
                return conditionList[pCondition];
            return false;
        }
        public boolean isLoginRequired() {
            return getConditionValue(0);
        }

        /**
         * Setters index the array directly and throw ArrayIndexOutOfBoundsException when the rule
         * was built with too few flags; on a default rule they change it for every provider.
         */
        public void setLoginRequired(boolean pValue) {
            conditionList[0] = pValue;
        }

        public boolean isVerificationRequired() {
            return getConditionValue(1);
        }

        public void setVerificationRequired(boolean pValue) {
            this.conditionList[1] = pValue;
        }

        public boolean isAvailableIfPending(){
            return getConditionValue(2);
        }

        public void setAvailableIfPending(boolean pValue){
            this.conditionList[2] = pValue;
        }
    }
}
