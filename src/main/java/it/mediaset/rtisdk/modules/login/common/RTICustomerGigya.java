/*
 * Lazily created singleton that stores the logged account's Gigya profile as JSON, together with
 * the time it was saved, in private SharedPreferences named after TAG. It also reads login
 * settings from RTIConfig.configuration: the validation flag, a customer TTL in seconds and an
 * error whitelist. init must run first; before it, the profile and TTL methods log a warning and
 * return null or false. Saving a profile stamps the current time, and isValidTTL compares that
 * stamp with the TTL cached by init.
 */
package it.mediaset.rtisdk.modules.login.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.gigya.socialize.GSObject;

import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

public class RTICustomerGigya {

    private static final String TAG = "RTICustomerGigya";

    private static final String CUSTOMER = "mediaset.rti.accountInfo";
    private static final String TTL = "mediaset.rti.ttl";

    private static RTICustomerGigya instance;
    private SharedPreferences preferences;
    /**
     * TTL in milliseconds: -1 means a saved profile never expires, and -2 is the value before init
     * runs.
     */
    private long mCustomerTTL;
    private String whiteList;

    public static RTICustomerGigya getInstance() {
        if (instance == null) {
            instance = new RTICustomerGigya();
        }
        return instance;
    }

    private RTICustomerGigya() {
        mCustomerTTL = -2;
    }

    public void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is missing");
        }
        preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        mCustomerTTL = getCustomerTTL();
        whiteList = getWhiteListError();
    }

    /**
     * A null customer stores null, which getProfileRTICustomer reads back as logged out; saveTTL
     * runs in both cases, so logging out also refreshes the save time.
     */
    public void setProfileRTICustomer(GSObject customer) {
        if (preferences == null) {
            Log.w(TAG, "Preferences missing");
            return;
        }
        String customerStr = null;
        if (customer != null) {
            customerStr = customer.toJsonString();
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CUSTOMER, customerStr);
        editor.commit();
        saveTTL();
        Log.i(TAG, "RTICustomer has been saved like " + (customerStr == null ? "loggedOut" : "loggedIn"));
    }

    public GSObject getProfileRTICustomer() {

        if (preferences == null) {
            Log.w(TAG, "Preferences missing");
            return null;
        }

        String string = preferences.getString(CUSTOMER, null);

        // A missing or empty value and a value that GSObject cannot parse all give null.
        if (TextUtils.isEmpty(string)){
            Log.w(TAG, "Customer is null or empty");
            return null;
        }

        try {
            return new GSObject(string);
        } catch(Exception e) {
            Log.w(TAG, "Exception in GSObject return null");
        }
        return null;
    }


    private void saveTTL() {

        if (preferences == null) {
            Log.w(TAG, "Preferences missing");
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(TTL, System.currentTimeMillis());
        editor.commit();
    }

    public boolean isValidationRequired() {
        // Validation is required by default and is only turned off by an explicit Boolean false in
        // the configuration.
        Boolean validation = (Boolean) RTIConfig.configuration.get("rti.login.validation.required");
        boolean isValidationRequired = true;
        if (validation != null) {
            isValidationRequired = validation;
            Log.i(TAG, "Customer Validation required: " + isValidationRequired);
        }
        return isValidationRequired;
    }

    /**
     * Reads the configured value as text, parses it as a double and truncates it to whole seconds,
     * then converts to milliseconds: 3600 or 3600.5 gives 3600000. A configured 0 becomes -1,
     * meaning never expire. A missing or non-numeric value keeps -2, which the multiplication
     * turns into -2000, so isValidTTL then treats every saved profile as expired.
     */
    private long getCustomerTTL(){
        long customerTTL = -2;
        try {
            customerTTL = Double.valueOf(String.valueOf(RTIConfig.configuration.get("rti.login.customer.ttl"))).intValue();
        } catch (NumberFormatException e) {
            Log.w(TAG, "No valide ttl in RTIConfig");
        }
        if (customerTTL == 0) {
            customerTTL = -1;
        }else {
            customerTTL = customerTTL * 1000;
        }
        Log.i(TAG, "Customer TTL: " + customerTTL);
        return customerTTL;
    }

    public boolean isForcedTTL(){
        // Re-reads the configuration on each call, so it is true only while the configured TTL is
        // 0.
        return getCustomerTTL() == -1;
    }

    public boolean isValidTTL() {

        if (preferences == null) {
            Log.w(TAG, "Preferences missing");
            return false;
        }

        if (mCustomerTTL == -1) {//Always valid
           return true;
        }

        // With no saved stamp, -2 makes the difference huge, so the profile is expired. With abs,
        // a clock moved backwards also counts as elapsed time; e.g. with a TTL of 60000, a save
        // made 30 s ago is valid, and one made 60 s ago is not.
        long savedTTL = preferences.getLong(TTL, -2);
        long systemTime = System.currentTimeMillis();
        if (Math.abs(systemTime - savedTTL) >= mCustomerTTL) {
            return false;
        }
        return true;
    }

    /**
     * White List of error
     * @return comma separate error
     */
    private String getWhiteListError() {
        // Read once by init; the value is expected to list error codes separated by commas.
        return (String) RTIConfig.configuration.get("rti.login.error.whitelist.autologin");
    }

    public boolean isFakeError(String error){
        // With no whitelist every error is reported as not fake; otherwise any error text found
        // inside the list matches, e.g. "500" with the list "403,500".
        if (TextUtils.isEmpty(whiteList)) {
            return false;
        }
        return whiteList.contains(error);
    }
}
