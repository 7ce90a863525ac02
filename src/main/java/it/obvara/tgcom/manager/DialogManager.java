package it.obvara.tgcom.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.BaseActivity;
import it.obvara.tgcom.ui.model.AppMessage;
import it.obvara.tgcom.util.Utils;

/**
 * Dialog manager
 */

public class DialogManager {

    /**
     * Tag used for every log line written by this class.
     */
    private final static String TAG = "DialogManager";

    /**
     * Created lazily by getInstance() and never reset.
     */
    private static DialogManager sInstance;               // Singleton Instance
    /**
     * One dialog is shared by every show method, so showing any dialog replaces the one shown
     * before, whichever method made it.
     */
    private static AlertDialog mAlertDialog = null;       // Singleton Alert dialog instance

    /**
     * Returns the Singleton instance
     *
     * @return DialogManager Singleton instance
     */
    public static DialogManager getInstance() {

        // Lazy creation has no synchronization, so call this from a single thread such as the main
        // thread.
        if (sInstance == null) {

            sInstance = new DialogManager();
        }

        return sInstance;
    }

    /**
     * Prevent direct instantiation
     */
    protected DialogManager() {
    }

    /**
     * Shows a simple dialog with a neutral Ok button w/o handler actions
     * @param activity is the current Activity
     * @param title is the dialog title
     * @param message is the dialog message
     */
    public void showSimpleDialog(final Activity activity, String title, String message) {

        // A finishing activity can no longer host a dialog window, so nothing is shown and the
        // call is only logged.
        if (activity != null && !activity.isFinishing()) {
            try {

                // Dismissing first keeps at most one dialog on screen, because the field is about
                // to be overwritten and the old dialog could no longer be reached.
                if ( mAlertDialog != null && mAlertDialog.isShowing() )
                    mAlertDialog.dismiss();

                // The dialog keeps a reference to this activity until the next show call replaces
                // it.
                mAlertDialog = new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                mAlertDialog.show();

            } catch (IllegalArgumentException e) {
                // show() can throw this when the activity window is already gone. The error is
                // only logged, and mAlertDialog still holds the dialog that was never shown.
                Log.e(TAG, "showSimpleDialog() IllegalArgumentException - return");

            }
        } else {
            Log.e(TAG, "showSimpleDialog() activity finishing - return");
        }
    }

    /**
     * Shows a dialog with a neutral Ok button that starts the login on confirmation
     * @param activity is the current Activity
     * @param title is the dialog title
     * @param message is the dialog message
     */
    public void showLoginRequiredDialog(final Activity activity, String title, String message) {

        if (activity != null && !activity.isFinishing()) {
            try {

                if ( mAlertDialog != null && mAlertDialog.isShowing() )
                    mAlertDialog.dismiss();

                mAlertDialog = new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Login starts only after the dialog has been cancelled, so it
                                // does not sit over the login flow.
                                BaseActivity.Companion.login();
                            }
                        }).create();
                mAlertDialog.show();

            } catch (IllegalArgumentException e) {
                Log.e(TAG, "showSimpleDialog() IllegalArgumentException - return");

            }
        } else {
            Log.e(TAG, "showLoginRequiredDialog() activity finishing - return");
        }
    }

    /**
     * Shows a dialog with a neutral "Chiudi" button that goes back from the activity on confirmation.
     * The dialog requires the currentActivity that should be left on confirmation
     *
     * @param currentActivity is the current activity that, on confirmation, receives a back press
     * @param title is the dialog title
     * @param message is the dialog message
     */
    public void showCloseActivityDialog(final Activity currentActivity, String title, String message) {

        // Window focus is also required here. Without it nothing is shown and the call is only
        // logged.
        if (currentActivity != null && !currentActivity.isFinishing() && currentActivity.hasWindowFocus()) {
            try {

                if ( mAlertDialog != null && mAlertDialog.isShowing() )
                    mAlertDialog.dismiss();

                mAlertDialog = new AlertDialog.Builder(currentActivity)
                        .setTitle(title)
                        .setMessage(message)
                        .setNeutralButton("Chiudi", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The back press goes to the activity captured when the dialog was
                                // built, not to whatever activity is in front at click time.
                                currentActivity.onBackPressed();
                            }
                        }).create();
                mAlertDialog.show();

            } catch (IllegalArgumentException e) {
                Log.e(TAG, "showSimpleDialog() IllegalArgumentException - return");

            }
        } else {
            Log.e(TAG, "activity null");
        }
    }

    /**
     * Builds up to three buttons from the AppMessage fields. The message must not be null. Unlike
     * the other show methods, this one has no try/catch around show().
     */
    public void showAppMessage(final Activity activity, final AppMessage message) {

        if (activity != null && !activity.isFinishing()) {

            if ( mAlertDialog != null && mAlertDialog.isShowing() )
                mAlertDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(message.getTitle())
                    .setMessage(message.getMessage());

            // The positive button appears only when the btn2 action is exactly "Exit", matched
            // case-sensitively.
            if (message.getBtn2Action() != null && message.getBtn2Action().length() > 0 && "Exit".equals(message.getBtn2Action())) {

                builder.setPositiveButton(message.getBtn2Label(), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // finishAffinity() finishes this activity and every activity below it in
                        // the same task.
                        activity.finishAffinity();
                    }
                });
            }

            // Any non-empty btn1 action adds the negative button.
            if (message.getBtn1Action() != null && message.getBtn1Action().length() > 0) {

                builder.setNegativeButton(message.getBtn1Label(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The link is opened before the task is finished, so the link handler
                        // receives a live activity.
                        Utils.openAppLink(activity, activity, message.getBtn1Action(), false);
                        activity.finishAffinity();
                    }
                });
            }

            if (message.getBtn1Action() == null || message.getBtn1Action().length() == 0 &&
                    message.getBtn2Action() == null || message.getBtn2Action() == null || message.getBtn2Action().length() == 0) {

                builder.setNeutralButton("Chiudi", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // This dismisses the shared field, which points at this dialog only if no
                        // other show call has replaced it since.
                        mAlertDialog.dismiss();
                    }
                });
            }

            mAlertDialog = builder.create();
            mAlertDialog.show();

        } else {
            Log.e(TAG, "activity null");
        }
    }

    /**
     * Shows a "unable to retrieve latest data" error dialog with a neutral Ok button and no additional handlers
     *
     * @param activity is this activity instance
     * @param error is the error message
     */
    public void showLatestDataError(Activity activity, String error) {

        // The activity must be non-null, because its resources are read before the null check
        // inside showSimpleDialog runs.
        showSimpleDialog(activity, activity.getResources().getString(R.string.unreachable_content), error);
    }

} // DialogManager
