/*
 * Decides whether to show an update dialog by using configuration values from
 * RTIConfig.configuration, an Update stored in shared preferences, and the app version.
 * determineUpdate builds the remote Update through getRemoteAvailableUpdate, compares it with the
 * stored one and the app version, and calls one of four listener callbacks. checkUpdate passes a
 * listener that stores new updates, limits how often the dialog appears with an hour delay and a
 * remaining show count, and opens it through showUpdateBox. The static modal field is shared by
 * both showUpdateBox overloads and removeUpdateBox.
 */
package it.mediaset.rtisdk.view.forceupdate;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import it.mediaset.rtisdk.RTISdk;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.objects.Version;
import it.mediaset.rtisdk.view.forceupdate.listener.AvailableUpdateListener;
import it.mediaset.rtisdk.view.forceupdate.objects.Update;
import it.mediaset.rtisdk.view.forceupdate.ui.RTIForceUpdateModal;
import it.mediaset.rtisdk.view.forceupdate.utils.RTIForceUpdateUtils;

import java.util.Calendar;

/**
 * Classe di base che gestisce l'aggiornamento forzato di un app
 * <p>
 * Utilizzo:
 * - inserire in una classe che estende Application la chiamata a RTIForceUpdate.checkUpdate(); nel metodo onCreate
*/

public final class RTIForceUpdate {

    private static final String TAG = "RTIForceUpdate";

    /**
     * Non-null after a dialog was shown and until removeUpdateBox clears it; only the
     * FragmentManager overload checks it before showing.
     */
    private static RTIForceUpdateModal modal;

    /**
     * The whole chain fits in int: DAYSINMILLIS is 86,400,000, and HOURSINMILLIS (3,600,000) turns
     * elapsed milliseconds into hours.
     */
    public static final int SECONDINMILLIS = 1000;
    public static final int MINUTESINMILLIS = SECONDINMILLIS * 60;
    public static final int HOURSINMILLIS = MINUTESINMILLIS * 60;
    public static final int DAYSINMILLIS = HOURSINMILLIS * 24;

    public static void checkUpdate(){

        determineUpdate(new AvailableUpdateListener() {

            @Override
            public void onRemoteUpdateAvailable(Update update) {
                // A new or changed update replaces the stored one before the show count is
                // checked.
                RTIForceUpdateUtils.saveUpdateOnSharedPreferences(update, RTISdk.getContext());
                Log.d(TAG, "New update saved");

                // A positive count is reset to 1 and the time is saved, so the dialog appears now
                // and can appear at most once more through the local path; with a count of 0 the
                // update is saved but not shown.
                if (RTIForceUpdateUtils.getShowCountUpdateOnSharedPreferences(RTISdk.getContext()) > 0) {
                    RTIForceUpdateUtils.setShowCountUpdateOnSharedPreferences(1, RTISdk.getContext());
                    RTIForceUpdateUtils.saveDataUpdateOnSharedPreferences(RTISdk.getContext());
                    showUpdateBox(update);
                }
            }

            @Override
            public void onLocalUpdateAvailable(Update update) {

                if (RTIForceUpdateUtils.getDataUpdateOnSharedPreferences(RTISdk.getContext()) != null) {
                    long datatime = RTIForceUpdateUtils.getDataUpdateOnSharedPreferences(RTISdk.getContext());
                    Log.d(TAG, String.format("Saved update time: %d", datatime));
                    // Integer division rounds down: 7,500,000 ms elapsed / 3,600,000 = 2 hours, so
                    // with a showHourDelay of 3 nothing is shown yet.
                    long hourspassed = (Calendar.getInstance().getTimeInMillis() - datatime) / HOURSINMILLIS;
                    Log.d(TAG, String.format("Hours passed from last update: %d\nShow hour delay: %d", hourspassed, update.getShowHourDelay()));
                    if (hourspassed >= update.getShowHourDelay() && RTIForceUpdateUtils.getShowCountUpdateOnSharedPreferences(RTISdk.getContext()) > 0) {
                        // Lowers the remaining count by one and restarts the timer, so each later
                        // display needs another full delay.
                        RTIForceUpdateUtils.setShowCountUpdateOnSharedPreferences((int) (RTIForceUpdateUtils.getShowCountUpdateOnSharedPreferences(RTISdk.getContext()) - 1), RTISdk.getContext());
                        RTIForceUpdateUtils.saveDataUpdateOnSharedPreferences(RTISdk.getContext());
                        showUpdateBox(update);
                        Log.d(TAG, "Show update box");
                    }
                }
            }

            @Override
            public void isUptoDate() { }

            @Override
            public void onError() { }
        });
    }

    /**
     * Determina se è disponibile un aggiornamento
     * Se esiste viene notificato attraverso il listener
     * @param availableUpdateListener Classe che lancia le callback
     */
    public static void determineUpdate(final AvailableUpdateListener availableUpdateListener) {
        // Without an app version nothing can be compared, so only onError is called.
        if(RTISdk.getAppVersion() != null) {
            final Update storedUpdate = RTIForceUpdateUtils.getUpdateFromSharedPreferences(RTISdk.getContext());
            final Update update = getRemoteAvailableUpdate();
            // An update equal to the stored one goes to the local path, which applies the delay,
            // as long as the app version is still lower than or equal to versionBelow.
            // Any different update is treated as new and may replace the stored one.
            if (storedUpdate != null && storedUpdate.equals(update)
                    && (RTISdk.getAppVersion().isLess(storedUpdate.getVersionBelow())
                    || RTISdk.getAppVersion().equals(storedUpdate.getVersionBelow()))) {
                // There is already update notify
                // it to the user
                availableUpdateListener
                        .onLocalUpdateAvailable(storedUpdate);
                Log.i(TAG, "Update is available");
            } else if (update != null) {
                // Also reached when the stored update equals the remote one but the app is already
                // above versionBelow; this test then fails too and the app is reported up to date.
                if (RTISdk
                        .getAppVersion()
                        .isLess(update.getVersionBelow())
                        || RTISdk
                        .getAppVersion().equals(
                                update.getVersionBelow())) {
                    // There is new update, notify it
                    // to the user
                    availableUpdateListener
                            .onRemoteUpdateAvailable(update);
                    Log.i(TAG, "New update is now available!");
                } else {
                    // There are no updates, app is
                    // up to date
                    availableUpdateListener.isUptoDate();
                    Log.d(TAG, "Perfect, the app is up to date!");
                }
            } else {
                // A null remote update, meaning missing or invalid configuration, counts as up to
                // date even when an older update is still stored.
                availableUpdateListener.isUptoDate();
                Log.d(TAG, "Perfect, the app is up to date!");
            }
        } else {
            availableUpdateListener.onError();
            Log.e(TAG, "App Version is not available\n" +
                    "determineUpdate failed");
        }
    }

    @Nullable
    public static Update getRemoteAvailableUpdate() {
        try {

            String title = null;
            String desc = null;
            String privacycheck = null;
            String versionbelow = null;
            // When a key is absent the defaults apply: no delay, zero shows and not forced.
            int showhourdelay = 0;
            int showcount = 0;
            boolean isforce = false;

            if (RTIConfig.configuration.containsKey("app.forceUpdate.title"))        title = (String) RTIConfig.configuration.get("app.forceUpdate.title");
            if (RTIConfig.configuration.containsKey("app.forceUpdate.text"))         desc = (String) RTIConfig.configuration.get("app.forceUpdate.text");
            if (RTIConfig.configuration.containsKey("app.forceUpdate.condition"))    privacycheck = (String) RTIConfig.configuration.get("app.forceUpdate.condition");
            if (RTIConfig.configuration.containsKey("app.forceUpdate.versionBelow")) versionbelow = (String) RTIConfig.configuration.get("app.forceUpdate.versionBelow");
            // The delay and count are held as Strings and parsed, while isForce must be a Boolean
            // object; a wrong type or an unparsable number throws and ends in the catch below.
            if (RTIConfig.configuration.containsKey("app.forceUpdate.showHourDelay"))showhourdelay = Integer.parseInt((String)RTIConfig.configuration.get("app.forceUpdate.showHourDelay"));
            if (RTIConfig.configuration.containsKey("app.forceUpdate.showCount"))    showcount = Integer.parseInt((String)RTIConfig.configuration.get("app.forceUpdate.showCount"));
            if (RTIConfig.configuration.containsKey("app.forceUpdate.isForce"))      isforce = (Boolean) RTIConfig.configuration.get("app.forceUpdate.isForce");

            // versionBelow is the only required value, and Version.fromString must accept it.
            if (versionbelow == null || Version.fromString(versionbelow) == null) return null;

            // A missing or empty title, text or condition falls back to the fixed Italian default
            // strings.
            return new Update(TextUtils.isEmpty(title) ? "Aggiornamento disponibile!" : title,
                              TextUtils.isEmpty(desc) ? "Prima di usare l'app sul tuo cellulare dovrai scaricare la versione più recente ed effettuare l'aggiornamento." : desc,
                              TextUtils.isEmpty(privacycheck) ? "Effettuando l'aggiornamento accetti le nostre condizioni generali" : privacycheck,
                              isforce,
                              versionbelow,
                              showhourdelay,
                              showcount);

        } catch (Exception e) {
            // Any failure while reading the configuration yields null, which determineUpdate
            // treats as no update.
            return null;

        }
    }

    /**
     * Mostra la finestra di update utilizzando l'activity corrente dell'app
    */
    public static void showUpdateBox(Update update){
        try {
            modal = RTIForceUpdateModal.getInstance();
            modal.setUpdateObj(update);
            // A forced update makes the dialog non-cancelable.
            modal.setCancelable(!update.isForce());
            // A ClassCastException from the cast (current activity not an AppCompatActivity) or a
            // null activity is caught and only logged; unlike the other overload, this one does
            // not check for a dialog already shown.
            modal.show(((AppCompatActivity) RTISdk.getCurrentActivity()).getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            Log.e(TAG, "Current activity isn't AppCompactActivity. \nTry use showUpdateBox(FragmentManager, Update)");
        }
    }

    /**
     * Mostra la finestra di update
     *
     * @param manager      FragmentManager obtenibile dall'activity dove si vuole vederla
     * @param update       Oggetto Update
     */
    public static void showUpdateBox(FragmentManager manager, Update update){

        // Refuses to show a second dialog while one is still recorded, until removeUpdateBox
        // clears the field.
        if(modal != null){
            Log.w(TAG, "Update Box is just visible to user");
            return;
        }

        modal = RTIForceUpdateModal.getInstance();
        modal.setUpdateObj(update);
        modal.setCancelable(!update.isForce());
        modal.show(manager, TAG);
    }

    /**
     * Rimuove la finestra di update
    */
    public static void removeUpdateBox(){
        if(modal == null){
            Log.w(TAG, "Update Box just removed");
            return;
        }

        modal.dismiss();
        // Clearing the field lets the FragmentManager overload of showUpdateBox show a dialog
        // again.
        modal = null;
    }
}
