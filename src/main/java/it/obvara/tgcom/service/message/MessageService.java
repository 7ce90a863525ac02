/*
 * Fetches the customer message document, takes the first entry for the android platform and
 * decides whether to show it; when it qualifies, the listener's onUpdateRequired receives it.
 * handleResponse applies its checks in a fixed order: time window, minimum API level, installed
 * version not above upperRelease, then the repeat rule. The repeat rule reads and writes a single
 * persistent string stored under the class tag. Request failures and failed checks are only
 * logged, and the listener hears nothing about them.
 */
package it.obvara.tgcom.service.message;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.ui.model.AppMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *   this class loads the customer messages and notifies the listener
 *   when the android message applies to the installed app version
 *   and has not been shown too recently
 */
public class MessageService {

    private final static String TAG = "MessageService";
    private final static String MESSAGE_KEY_MESSAGE_ROOT = "customerMessages";
    private final static String MESSAGE_KEY_MESSAGE = "message";
    private final static String MESSAGE_KEY_TITLE = "title";
    private final static String MESSAGE_KEY_MESSAGE_ID = "messageId";
    private final static String MESSAGE_KEY_PLATFORM = "platform";
    private final static String MESSAGE_KEY_MESSAGE_BTN_1 = "actionButton1";
    private final static String MESSAGE_KEY_MESSAGE_BTN_2 = "actionButton2";
    private final static String MESSAGE_KEY_MESSAGE_BTN_2_SETTINGS = "actionButton2Settings";
    public final static String MESSAGE_MESSAGE_BTN_DOWNLOAD = "Scarica";
    public final static String MESSAGE_MESSAGE_BTN_EXIT = "Exit";
    private final static String  MESSAGE_KEY_REPEAT_YES = "Yes";
    private final static String  MESSAGE_KEY_REPEAT_DAILY = "DAILY";
    private final static String  MESSAGE_KEY_REPEAT_NO = "NO";
    private final static String MESSAGE_PLATFORM_ANDROID = "android";
    private final static String MESSAGE_KEY_ACTION_URL = "actionURL";
    private final static String MESSAGE_KEY_UPPER_RELEASE = "upperRelease";
    private final static String MESSAGE_KEY_MIN_OS_VER = "minSOVersion";
    private final static String MESSAGE_KEY_START_TIME = "startTime";
    private final static String MESSAGE_KEY_END_TIME = "endTime";
    private final static String MESSAGE_KEY_REPEAT = "repeat";


    /** notified when a message has to be shown */
    private MessageServiceListener mServiceListener;
    private GETStringRequest strReq;

    public MessageService(final MessageServiceListener listener) {
        this.mServiceListener = listener;
    }

    /**
     * The URL is looked up from the configuration at each call rather than stored in the service.
     */
    public void execute(){

        final String appPMessageURL = ConfigurationManager.getRTIAppMessageURL();
        strReq = new GETStringRequest( appPMessageURL,new Response.Listener<String>() {

                @Override
                public void onResponse( String response) {
                    handleResponse(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse( VolleyError error) {
                    handleError(error);
                }
            });
        // With caching off, Volley fetches the document from the network on every execute(), so
        // changed messages and time windows are seen on the next run.
        strReq.setShouldCache(false);
        VolleyManager.addToRequestQueue(strReq, TAG);
    }

    private void handleResponse(final String response){

        // Stays null when no android entry could be built. The first getter call below then
        // throws, and the catch ends the method without notifying.
        AppMessage appMessage = null;
        try{
            JSONObject jsonObject = new JSONObject(response);
            appMessage = buildAppMessage( jsonObject);
            //when the message is outside its time window exit
            final Calendar cal = Calendar.getInstance( Locale.ITALY );
            final long currTime = cal.getTimeInMillis();
            // The window is start-inclusive and end-exclusive in epoch milliseconds, so a currTime
            // equal to endTimeL already skips the message.
            if(!((currTime >= appMessage.getStartTimeL()) && (currTime < appMessage.getEndTimeL())))
                return;
            final PackageInfo packageInfo = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
            // SDK_INT is the platform API level, so minSOVersion must be an integer API level; a
            // value like "4.4" fails parseInt and the message is dropped through the catch.
            int os = Build.VERSION.SDK_INT;
            //when min OS not satisfied exit
            if(!(os >= Integer.parseInt(appMessage.getMinOSVersion())))
                return;
            //when upper release is not satisfied exit
            if(appMessage.getUpperRelease() == null || packageInfo.versionName == null)
                return;
            // Versions are compared part by part, missing parts counting as 0. The dot-less form,
            // e.g. "4.1.2" becomes 412, is kept for the message key.
            final String version = appMessage.getUpperRelease().replaceAll("\\.", "");
            // Example: installed "4.1" against upperRelease "4.1.2" compares 4=4, 1=1, 0<2 and
            // gets -1, so the checks continue; installed "5.0" against "4.1.2" gets 1 and the
            // method returns.
            if(!(compareVersions(packageInfo.versionName, appMessage.getUpperRelease()) <= 0))
                return;
            //check last time updatemessage was shown

            final String variableToCheck = appMessage.getRepeat();
            boolean canPassCheck = false;
            // The key joins the id with the dot-less upper release, so the same id with a new
            // upperRelease counts as a different message for the NO rule.
            String msgID = appMessage.getMessageID() + "_" + version;
            final Calendar calday = Calendar.getInstance( Locale.ITALY );
            // This is the value saved when the message is shown. For example, id 42 with
            // upperRelease "4.1.2" and repeat DAILY on day 15 gives "42_412_DAILY_T15", and the
            // day of month after "_T" drives the DAILY rule.
            String lastTime = msgID + "_" + variableToCheck + "_T" + calday.get(Calendar.DATE);
            // Only one value is kept under the class tag, so saving a key for one message replaces
            // whatever was stored for another.
            final String lastTimeSaved = App.getPersistentData(TAG);
            // With nothing saved yet, every repeat mode passes. A repeat value other than the
            // three handled ones passes only in this case, since no switch branch sets it.
            if(lastTimeSaved == null) canPassCheck  = true;
            switch (variableToCheck) {
                case MESSAGE_KEY_REPEAT_DAILY:
                    //the day of month of the last show is stored after "_T"
                    if (lastTimeSaved != null) {
                        // Only the day of month is compared. A saved "..._T14" with today being
                        // the 15th gives 1, and the message shows; a saved "..._T15" gives 0, and
                        // it is held back.
                        Integer timeElapsedFromLast = calday.get(Calendar.DATE) - Integer.parseInt(lastTimeSaved.substring(lastTimeSaved.indexOf("_T") + 2));
                        canPassCheck = timeElapsedFromLast != 0;
                    }
                    if (canPassCheck)
                        App.savePersistentData(TAG, lastTime);
                    break;
                case MESSAGE_KEY_REPEAT_NO:
                    // NO shows the message only if the saved value does not contain this
                    // id-and-release key. Once it is shown the key is saved, so later runs skip it
                    // unless another key has replaced the stored value.
                    if (lastTimeSaved == null || lastTimeSaved.indexOf(msgID) == -1) {
                        App.savePersistentData(TAG, lastTime);
                        canPassCheck = true;
                    }
                    break;
                case MESSAGE_KEY_REPEAT_YES:
                    // YES shows the message on every run, and the key is still saved, replacing
                    // the stored value.
                    App.savePersistentData(TAG, lastTime);
                    canPassCheck = true;
                    break;
            }
            if(canPassCheck) {
                mServiceListener.onUpdateRequired(appMessage);
            }
        }catch (final Exception e){
            // Any exception ends here and is only logged: a missing JSON field, an unparsable
            // number or date, the package lookup, or a null message.
            Log.e( TAG, "GETStringRequest() handleResponse - " + e.getMessage());
        }

    }

    /**
     * Every failure type is only logged and the listener is never called, so a failed fetch just
     * means no message is shown.
     */
    private void handleError(final VolleyError error){
        if ( error instanceof TimeoutError) {
            Log.e( TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
            //this error is not notified to the ui on this service
        }
        if ( error instanceof NoConnectionError) {
            Log.e( TAG, "GETStringRequest() NoConnectionError - " + error.getMessage());
            //this error is not notified to the ui on this service
        } else if ( error instanceof AuthFailureError) {
            Log.e( TAG, "GETStringRequest() AuthFailureError - " + error.getMessage());
            //this error is not notified to the ui on this service
        } else if ( error instanceof ServerError) {
            Log.e( TAG, "GETStringRequest() ServerError - " + error.getMessage());
            //this error is not notified to the ui on this service
        } else if ( error instanceof NetworkError) {
            Log.e( TAG, "GETStringRequest() NetworkError - " + error.getMessage());
            //this error is not notified to the ui on this service
        } else if ( error instanceof ParseError) {
            Log.e( TAG, "GETStringRequest() ParseError - " + error.getMessage());
            //this error is not notified to the ui on this service
        }else{
            Log.e( TAG, "GETStringRequest() unknown error");
            //this error is not notified to the ui on this service
        }
    }

    /**
     * Returns the first entry whose platform is "android", or null when the array is empty, has no
     * such entry, or a field read or date parse fails.
     */
    private AppMessage buildAppMessage(final JSONObject jsonObject ){

        AppMessage appMessage = null;
        try
        {
            JSONArray list = jsonObject.getJSONArray(MESSAGE_KEY_MESSAGE_ROOT);
            if(list.length() > 0){
                for (int i=0; i < list.length(); i++)
                {
                    JSONObject jO = list.getJSONObject(i);
                    // getString throws when a key is missing, so an earlier entry without
                    // "platform" ends the scan in the catch even if an android entry follows it.
                    final String platform = jO.getString(MESSAGE_KEY_PLATFORM);
                    if(MESSAGE_PLATFORM_ANDROID.equals(platform)){
                        final String title = jO.getString(MESSAGE_KEY_TITLE);
                        final String message = jO.getString(MESSAGE_KEY_MESSAGE);
                        final String messageId = jO.getString(MESSAGE_KEY_MESSAGE_ID);
                        final String btn1Action = jO.getString(MESSAGE_KEY_ACTION_URL);
                        final String btn1Label = jO.getString(MESSAGE_KEY_MESSAGE_BTN_1);
                        final String btn2Label = jO.getString(MESSAGE_KEY_MESSAGE_BTN_2);
                        final String btn2Action = jO.getString(MESSAGE_KEY_MESSAGE_BTN_2_SETTINGS);
                        final String upperRelease = jO.getString( MESSAGE_KEY_UPPER_RELEASE );
                        final String minSOVersion = jO.getString( MESSAGE_KEY_MIN_OS_VER );
                        //repeat could be "Yes", "DAILY" or "NO"
                        final String repeat = jO.getString( MESSAGE_KEY_REPEAT );
                        final String startTime = jO.getString( MESSAGE_KEY_START_TIME );
                        final String endTime = jO.getString( MESSAGE_KEY_END_TIME );
                        // Start and end are parsed with this pattern in the device's default time
                        // zone, giving the epoch milliseconds used for the window check.
                        final SimpleDateFormat formatter = new SimpleDateFormat( "yyyy/MM/dd HH:mm", Locale.ITALY );
                        final Date startDate = formatter.parse(startTime);
                        long startTimeL = startDate.getTime();
                        final Date endDate = formatter.parse(endTime);
                        long endTimeL = endDate.getTime();

                        appMessage = new AppMessage();
                        appMessage.setTitle(title);
                        appMessage.setMessage(message);
                        appMessage.setMessageID(messageId);
                        appMessage.setBtn1Action(btn1Action);
                        appMessage.setBtn1Label(btn1Label);
                        appMessage.setBtn2Action(btn2Action);
                        appMessage.setBtn2Label(btn2Label);
                        appMessage.setStartTime(startTime);
                        appMessage.setStartTimeL(startTimeL);
                        appMessage.setEndTime(endTime);
                        appMessage.setEndTimeL(endTimeL);
                        appMessage.setMinOSVersion(minSOVersion);
                        appMessage.setUpperRelease(upperRelease);
                        appMessage.setRepeat(repeat);

                        // Stops at the first android entry, so any later android entries are
                        // ignored.
                        break;
                    }
                }
            }else
                Log.d(TAG, "buildAppMessage() no message found");
        }
        catch (final Exception e){
            Log.e(TAG, "buildAppMessage() failed " + e.getMessage());
        }
        return appMessage;
    }

    /**
     * Compares dot-separated numeric versions part by part and returns -1, 0 or 1. A missing part
     * counts as 0, so "4.1" equals "4.1.0". A non-numeric part such as "1-beta" makes parseInt
     * throw, and the caller's catch absorbs it.
     */
    private static int compareVersions(final String a, final String b) {
        final String[] pa = a.split("\\.");
        final String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            final int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            final int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) return va < vb ? -1 : 1;
        }
        return 0;
    }
}
