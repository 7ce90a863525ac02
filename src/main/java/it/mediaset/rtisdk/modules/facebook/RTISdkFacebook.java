package it.mediaset.rtisdk.modules.facebook;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.notifications.NotificationsManager;

import it.mediaset.rtisdk.RTISdk;
import it.mediaset.rtisdk.Utils;
import it.mediaset.rtisdk.exceptions.SdkNotInitializedException;
import it.mediaset.rtisdk.modules.facebook.listner.FacebookNotificationListener;
import it.mediaset.rtisdk.modules.facebook.utils.PushNotificationsUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manager all features provided by facebook appEvent
 * RTISdkFacebook provide methods to show card or push,
 * get notification bundle and log some event.
 */
public final class RTISdkFacebook {

    private static final String TAG = "RTISdkFacebook";
    public static final String PUSH_PAYLOAD_KEY = "fb_push_payload";
    public static final String CARD_PAYLOAD_KEY = "fb_push_card";

    /**
     * Set only inside the Facebook SDK initialize callback, so every guarded method throws until
     * that callback has run.
     */
    private static Boolean facebookInit = false;
    private static Map<String, String> configuration = null;
    private static boolean isAELActivateApp = false;
    private static AppEventsLogger logger = null;
    private static int notificationIcon = 0;
    /**
     * Starts empty, so the first non-empty registration id always differs and is sent.
     */
    private static String currentRegistrationId = "";
    private static String userId = "";

    /**
     * Function Init for FacebookAppEventsLogger
     */
    public static synchronized void init() {
        Log.d(TAG, "Init RTISdkFacebook with FacebookSdk version " + FacebookSdk.getSdkVersion());
        // Initialization is asynchronous: facebookInit stays false until onInitialized runs, so
        // calls made right after init() can still throw.
        FacebookSdk.sdkInitialize(RTISdk.getContext(), new FacebookSdk.InitializeCallback() {
            @Override
            public void onInitialized() {
                Log.i(TAG,"FacebookSdk is initialized successfully");
                facebookInit = true;
                // Activates only once per process; activateApp resets the flag on failure, so a
                // later init can retry.
                if(!isAELActivateApp)
                    activateApp();
            }
        });
    }

    /**
     * Update UserID for AppEventsLogger
     *
     * @param userId id of the user to set
     * @throws SdkNotInitializedException if the init fails
     */
    public static void updateUserId(String userId) throws SdkNotInitializedException {
        if(!facebookInit)
            throw new SdkNotInitializedException(-87117812);
        // An empty id is logged and ignored, so the previously stored userId is kept.
        if(TextUtils.isEmpty(userId))
            Log.e(TAG,"AppEventsLogger not setted user id. UserID is null or empty");
        else{
            AppEventsLogger.setUserID(userId);
            RTISdkFacebook.userId = userId;
            Log.i(TAG,"AppEventsLogger setted user id.\n" +
                    "UserID: " + userId);
        }
    }

    /**
     * Update user properties for AppEventsLogger
     *
     * @param params map with user properties
     * @throws SdkNotInitializedException if the init fails
     */
    public static void updateUserProperties(Map <String, String> params) throws SdkNotInitializedException {
        if(!facebookInit)
            throw new SdkNotInitializedException(-87117812);
        // Only null is rejected here; an empty map is still sent to the SDK.
        if(params == null)
            Log.e(TAG,"AppEventsLogger not setted User properties. The map is null or empty");
        else {
            // The served SDK no longer has AppEventsLogger.updateUserProperties: this is the request
            // it made, a POST of the user's id and properties to the app's user_properties edge.
            Bundle userProperties = new Bundle();
            try {
                JSONObject userData = new JSONObject();
                userData.put("user_unique_id", AppEventsLogger.getUserID());
                userData.put("custom_data", new JSONObject(params));
                userProperties.putString("data", new JSONArray().put(userData).toString());
            } catch (JSONException e) {
                Log.e(TAG, "AppEventsLogger user properties not serializable", e);
                return;
            }
            GraphRequest request = GraphRequest.newPostRequest(null, FacebookSdk.getApplicationId() + "/user_properties", null
                    , new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    // The stored properties change only when the request completes, so
                    // getUserProperties returns the old map until then.
                    configuration = params;
                    Log.i(TAG,"AppEventsLogger updated user properties");
                }
            });
            request.setParameters(userProperties);
            request.executeAsync();
        }
    }

    /**
     * Function to activate the app withe AEL
     */
    public static void activateApp(){
        try {
            // Set before the call so a concurrent init callback does not activate twice; cleared
            // again if the SDK throws.
            isAELActivateApp = true;
            AppEventsLogger.activateApp(RTISdk.getApp());
            Log.i(TAG,"AppEventsLogger activate app");
        }catch (FacebookException e){
            isAELActivateApp = false;
            Log.e(TAG,"FacebookSdk is not initialized");
        }
    }

    /**
     * RegisterationID for Facebook PushNotification.
     * The id is sent only when it differs from the current one and the app is running.
     *
     * @param currentRegistrationId String with the registration id
     * @throws SdkNotInitializedException if the init fails
     */
    public static void setPushNotificationsRegistrationId(String currentRegistrationId)
            throws SdkNotInitializedException {
        if(!facebookInit)
            throw new SdkNotInitializedException(-87117812);
        if(TextUtils.isEmpty(currentRegistrationId))
            Log.e(TAG,"RegistrationId is null");
        else if(!RTISdkFacebook.currentRegistrationId.equals(currentRegistrationId)) {
            // When the app is not running, the id is neither sent nor stored, so the same id is
            // tried again on the next call.
            if(RTISdk.isAppRunning ) {
                AppEventsLogger.setPushNotificationsRegistrationId(currentRegistrationId);
                RTISdkFacebook.currentRegistrationId = currentRegistrationId;
                Log.i(TAG, "RegistrationID sended to Facebook.\n" +
                        "RegistrationID: " + currentRegistrationId);
            }else
                Log.e(TAG,"The app is killed. Send RegistrationID avoided.");
        }
    }

    /**
     * Cards take precedence; anything the manager cannot present as a card is shown as a Facebook
     * push.
     */
    public static void showNotification(Bundle notify,Class<?> launcher){
        if(NotificationsManager.canPresentCard(notify))
            showFacebookCard(notify,launcher);
        else
            showFacebookPush(notify,launcher);
    }

    /**
     * Function to define what notification has arrived.
     * You can show the code for Facebook notification with this function
     *
     * @param notify bundle notification
     * @param notificationListener the listener needed to handle the response
     */
    public static void defineNotificationType(Bundle notify
            , FacebookNotificationListener notificationListener){
        // A null or empty bundle is reported as invalid. The listener must not be null, because
        // every branch calls it.
        if(notify != null && notify.keySet().size() > 0) {
            if (NotificationsManager.canPresentCard(notify)) {
                Log.d(TAG, "Notification is Facebook Card");
                notificationListener.isFacebookCard(notify);
            } else if (notify.containsKey(PUSH_PAYLOAD_KEY) || notify.containsKey("data")) {
                Log.d(TAG, "Notification is Facebook push");
                notificationListener.isFacebookPush(notify);
            } else {
                notificationListener.isNormalPush(notify);
                Log.d(TAG, "Notification is normal push");
            }
        } else {
            Log.e(TAG, "Notification bundle is invalid");
            notificationListener.invalidNotification();
        }
    }

    /**
     * Presenter for a Facebook Card.
     * If the app is running with a current activity the card is shown on it,
     * otherwise a notification is shown that opens actionClass.
     *
     *@param notify bundle notification
     *@param actionClass the activity to show when pressing the notification
     */

    public static void showFacebookCard(Bundle notify, Class<?> actionClass){
        // Bundles that cannot be presented as a card are silently ignored here; showNotification
        // falls back to a push instead.
        if (NotificationsManager.canPresentCard(notify)) {
            // The card is drawn directly only when there is a foreground activity; otherwise a
            // system notification opens actionClass with the same extras.
            if(RTISdk.isAppRunning && RTISdk.currentActivity != null){
                Log.i(TAG,String.format("In app notification. \n" +
                        "%s 's is foreground and showing card.",RTISdk.currentActivity));
                NotificationsManager.presentCard(RTISdk.currentActivity, notify);
            }else {
                NotificationsManager.presentNotification(RTISdk.getContext()
                        , notify
                        , new Intent(RTISdk.getContext(), actionClass)
                                .putExtras(notify)
                        , new NotificationsManager.NotificationExtender() {
                            @Override
                            public Notification.Builder extendNotification(@NonNull Notification.Builder notification) {
                                notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                                notification.setSmallIcon(RTISdkFacebook.getNotificationIcon());
                                return notification;
                            }
                        });
            }
        }
    }

    /**
     * Function to show a Facebook push notification
     *
     * @param notify bundle notification
     * @param actionClass the activity to show when pressing the notification
     */
    public static void showFacebookPush(Bundle notify, Class<?> actionClass) {
        PushNotificationsUtils.createPushNotification(RTISdk.getContext(),notify,actionClass,true);
    }

    /**
     * Logs the open event for the push data in the intent extras of the given activity.
     *
     * @param openClass activity opened from the notification
     */
    public static void openFromPush(Activity openClass){
        openEvent(openClass);
    }

    /**
     * This function send the information data to AppEventsLoggerevent open
     *
     * @param openClass activity with facebook notification data
     */
    private static void openEvent(Activity openClass) {
        Intent intent = openClass.getIntent();
        Bundle data = intent.getExtras();
        // Only bundles carrying the Facebook push payload are logged as opens; anything else just
        // logs a warning.
        if(data != null && data.containsKey(PUSH_PAYLOAD_KEY)) {
            AppEventsLogger.newLogger(openClass)
                    .logPushNotificationOpen(data, intent.getAction());
        }else
            Log.w(TAG,"PushData is missing");
    }

    /**
     * Function to show a normal (non Facebook) push notification.
     *
     * @param notify bundle normal notification
     * @param actionClass the activity to show when pressing the notification
     *
     */
    public static void showNormalPush(Bundle notify, Class<?> actionClass) {
        PushNotificationsUtils.createPushNotification(RTISdk.getContext(),notify,actionClass,false);
    }
    /**
     * Presents the card stored in the activity's own intent, then logs the open event.
     */
    public static void presentCard(Activity openClass) {
        NotificationsManager.presentCardFromNotification(openClass);
        openEvent(openClass);
    }
    /**
     * Same as above, but reads the card from the given intent; the open event is still read from
     * the activity's intent.
     */
    public static void presentCard(Activity openClass, Intent intent){
        NotificationsManager.presentCardFromNotification(openClass,intent);
        openEvent(openClass);
    }

    /**
     * Log Event
     * Where the eventName can be a user-defined string
     * and a valueToSum can be associted
     *
     * Check if the parameters is null or valid, if ok, send it on facebook dashboard
     *
     * @param eventName String with name of the event, shown also in the Facebook Events Manager
     * @param valueToSum double with value to sum to the event
     * @param parameters bundle with the data of the event
     * @throws SdkNotInitializedException if the init fails
     */
    public static void logEvent(String eventName
            , double valueToSum
            , Bundle parameters) throws SdkNotInitializedException {
        if(!facebookInit)
            throw new SdkNotInitializedException(-87117812);
        if(TextUtils.isEmpty(eventName)){
            Log.e(TAG,"Event Name parameter is null or empty. Send event avoided.");
        }else {
            // The logger is created lazily once and reused for all later events.
            if (logger == null) {
                logger = AppEventsLogger.newLogger(RTISdk.getContext());
            }
            // Pending events are flushed before each new event is queued.
            logger.flush();
            logger.logEvent(eventName, valueToSum, parameters);
            Log.i(TAG, eventName + " event sended successfully.");
        }
    }

    /**
     * LogEvent
     * Function to log Event to AppEventLogger, when is not
     * interested to send a valueToSum, for examples events without prices.
     *
     * @param eventName String with name of the event, shown also in the Facebook Events Manager
     * @param parameters bundle with the data of the event
     * @throws SdkNotInitializedException if the init fails
     */
    public static void logEvent(String eventName
            , Bundle parameters) throws SdkNotInitializedException {
        // Zero is passed as the value to sum for events that carry no amount.
        logEvent(eventName,0,parameters);
    }

    /**
     * Get the value of the app being initialized.
     *
     * @return                true if is Initialized, false otherwise
     */
    public static synchronized boolean isInitialized(){ return facebookInit; }

    //Getter

    /**
     * Getter for notification icon when showFacebookCard or showFacebookPush
     *
     * @return                the resource of the icon
     */
    public static int getNotificationIcon() {
        return notificationIcon;
    }

    /**
     * Setter for icon resource
     *
     * @param notificationIcon the resource of the icon
     */
    public static void setNotificationIcon(int notificationIcon) {
        RTISdkFacebook.notificationIcon = notificationIcon;
    }

    /**
     * Getter userID
     *
     * @return                String with user id
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * Getter for a value of specific key inside the user properties configuration.
     *
     * @param key The key you want
     * @return the user properties configuration
     */
    public static String getUserProperties(String key){
        // Throws NullPointerException if user properties were never updated successfully, because
        // configuration is still null.
        return configuration.get(key);
    }
    /**
     * Getter for user properties configuration.
     *
     * @return the user properties configuration
     */
    public static Map<String, String> getUserProperties() {
        return configuration;
    }

    /**
     * Getter for currentRegistrationId
     *
     * @return                String with currentRegistrationId
     */
    public static String getPushNotificationsRegistrationId(){
        return currentRegistrationId;
    }
}
