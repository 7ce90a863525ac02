/*
 * Decides whether the running app may perform a named action, given the user's login, verification
 * and pending-registration flags. The constructor builds one rule per action and files that single
 * rule map under every listed package name. It then checks the app's own package name against that
 * list once. getActionPermission returns true, or throws RTIPermissionException whose message
 * names the first check that failed; it never returns false, so callers must catch the exception.
 */
package it.obvara.tgcom.module.login;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTIPermission {

    private final static String TAG = "RTIPermission";

    /**
     * Only one instance exists, and every provider entry holds a reference to it, so changing a
     * rule through its setters changes it for all providers.
     */
    private Map<String, RTIPermissionRule> defaultRuleMap;
    /**
     * The outer key is a package name and the inner key is an action name.
     */
    private Map<String, Map<String, RTIPermissionRule>> sPermissionMap;

    private String mCurrentProvider;
    /**
     * This is fixed in the constructor; if it is false, every permission call throws
     * PROVIDER_NOT_ALLOWED.
     */
    private boolean mProviderAuthorized;

    public final static String ACTION_COMMENT = "COMMENT";
    public final static String ACTION_READ_LATER = "READ_LATER";
    public final static String ACTION_FOLLOW = "FOLLOW";
    public final static String ACTION_VIDEO_HISTORY = "VIDEO_HISTORY";
    public final static String ACTION_VIDEO_TOCOMPLETE = "VIDEO_TOCOMPLETE";
    public final static String ACTION_VOTE = "VOTE";
    public final static String ACTION_COMMUNITY_INTERACT = "COMMUNITY_INTERACT";
    public final static String ACTION_COMMUNITY_GAME = "COMMUNITY_GAME";
    public final static String ACTION_COMMUNITY_PHOTOGALLERY = "COMMUNITY_PHOTOGALLERY";
    public final static String ACTION_LIVESTREAM = "LIVESTREAM";
    public final static String ACTION_VOD = "VOD";
    public final static String ACTION_UPLOAD = "UPLOAD";

    public static final String ACTION_NOT_ALLOWED = "action not allowed";
    public static final String PROVIDER_NOT_ALLOWED = "provider not allowed";
    public static final String USER_NOT_LOGGED = "user not logged";
    public static final String USER_NOT_VERIFIED = "user not verified";
    public static final String USER_REGISTRATION_PENDING = "user registration pending";

    public final static int CONDITION_LOGIN_REQUIRED = 0;
    public final static int CONDITION_VERIFICATION_REQUIRED = 1;
    public final static int CONDITION_PENDING_STATUS = 2;

    /**
     * Each action gets one default rule, and a repeated name would simply overwrite its earlier
     * rule.
     */
    private List<String> mActionList = new ArrayList<>(Arrays.asList(ACTION_COMMENT, ACTION_READ_LATER, ACTION_FOLLOW, ACTION_VIDEO_HISTORY
            , ACTION_VIDEO_TOCOMPLETE, ACTION_VOTE, ACTION_COMMUNITY_INTERACT, ACTION_COMMUNITY_GAME, ACTION_COMMUNITY_PHOTOGALLERY, ACTION_LIVESTREAM, ACTION_VOD, ACTION_UPLOAD));

    private List<String> mProviderList = new ArrayList<>(Arrays.asList("it.mediaset.archetype.android",
            "it.obvara.tgcom", "it.mediaset.mediasetconnect.android", "coll.it.mediaset.mediasetconnect.android",
            "it.mediaset.premiumconnect.android", "coll.it.mediaset.premiumconnect.android", "it.fabbricadigitale.meteoit.page",
            "it.fabbricadigitale.android.videomediaset", "it.obvara.tg5", "it.mediaset.tg5.android"));


    public RTIPermission(Context context) {

        defaultRuleMap = new HashMap<>();
        sPermissionMap = new HashMap<>();

        // initProvider stores references to defaultRuleMap rather than copies, so every provider
        // sees the rules whichever method runs first.
        createDefaultRuleList();
        initProvider();

        mCurrentProvider = context.getPackageName();
        // For example, package "it.obvara.tgcom" is in the list and yields true, while any package
        // not listed yields false.
        mProviderAuthorized = sPermissionMap.containsKey(mCurrentProvider);
        Log.d(TAG, "RTIPermission() loaded");
    }

    private void initProvider() {
        for (String provider : mProviderList) {
            sPermissionMap.put(provider, defaultRuleMap);
        }
    }

    private void createDefaultRuleList() {
        for (String action : mActionList) {
            // The flags map by index to login required, verification required and available if
            // pending, giving true, true and false.
            defaultRuleMap.put(action, new RTIPermissionRule(action, true, true, false));
        }
    }

    /**
     * With the fixed package list filled in the constructor, this is true after construction.
     */
    public boolean isValid() {
        return sPermissionMap.size() > 0;
    }

    /**
     * Each flag must equal the rule's value exactly, not merely meet it. Under the default rule, a
     * user who is logged in, verified and not pending gets true. A user who is logged in and
     * verified but pending gets USER_REGISTRATION_PENDING.
     */
    public boolean getActionPermission(String action, boolean isLoggedIn, boolean isVerified, boolean isStatusPending) throws RTIPermissionException {
        if (mProviderAuthorized) {
            try {
                Map<String, RTIPermissionRule> map = sPermissionMap.get(mCurrentProvider);
                RTIPermissionRule permission;
                if (map.size() > 0) {
                    if (map.containsKey(action)) {
                        permission = map.get(action);
                        if (isLoggedIn == permission.isLoginRequired()
                                && isVerified == permission.isVerificationRequired()
                                && isStatusPending == permission.isAvailableIfPending()
                                )
                            return true;
                        else {
                            // Checks run in the order login, verification, pending, so only the
                            // first mismatch is reported. For example, a user who is both logged
                            // out and unverified gets USER_NOT_LOGGED.
                            if (isLoggedIn != permission.isLoginRequired()) {
                                Log.e(TAG, "getActionPermission(" + action + ") " + USER_NOT_LOGGED); //isLoggedIn

                                throw new RTIPermissionException(USER_NOT_LOGGED);
                            } else if (isVerified != permission.isVerificationRequired()) {
                                Log.e(TAG, "getActionPermission(" + action + ") " + USER_NOT_VERIFIED); //isVerified

                                throw new RTIPermissionException(USER_NOT_VERIFIED);
                            } else if (isStatusPending != permission.isAvailableIfPending()) {
                                Log.e(TAG, "getActionPermission(" + action + ") " + USER_REGISTRATION_PENDING); //status

                                throw new RTIPermissionException(USER_REGISTRATION_PENDING);
                            }
                        }

                    }

                }
                // This is reached when the action has no rule or the provider's map is empty.
                throw new RTIPermissionException(ACTION_NOT_ALLOWED);

            } catch (NullPointerException e) {
                // A null map lands here and then falls through to the PROVIDER_NOT_ALLOWED throw
                // below.
                Log.w(TAG, "Map is null");
            }
        }
        throw new RTIPermissionException(PROVIDER_NOT_ALLOWED);
    }


    /**
     * This is an inner class, so creating one needs a RTIPermission instance; conditions are
     * addressed by the CONDITION_ indexes.
     */
    public class RTIPermissionRule {

        private String actionName;
        private boolean[] conditionList;

        public RTIPermissionRule(String actionName, boolean... condition) {
            this.actionName = actionName;
            // The varargs array is kept as passed, and its length fixes which conditions the
            // setters can write.
            conditionList = condition;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        private boolean getConditionValue(int index) {
            // An index outside the array reads as false. For example, a rule built with only two
            // flags reports isAvailableIfPending as false.
            if (index >= 0 && index < conditionList.length)
                return conditionList[index];
            else
                return false;
        }

        public boolean isLoginRequired() {
            return getConditionValue(CONDITION_LOGIN_REQUIRED);
        }

        /**
         * Setters index the array directly, so a rule built with too few flags throws
         * ArrayIndexOutOfBoundsException here instead of defaulting.
         */
        public void setLoginRequired(boolean required) {
            conditionList[CONDITION_LOGIN_REQUIRED] = required;
        }

        public boolean isVerificationRequired() {
            return getConditionValue(CONDITION_VERIFICATION_REQUIRED);
        }

        public void setVerificationRequired(boolean required) {
            conditionList[CONDITION_VERIFICATION_REQUIRED] = required;
        }

        public boolean isAvailableIfPending() {
            return getConditionValue(CONDITION_PENDING_STATUS);
        }

        public void setAvailableIfPending(boolean pending) {
            conditionList[CONDITION_PENDING_STATUS] = pending;
        }
    }

}
