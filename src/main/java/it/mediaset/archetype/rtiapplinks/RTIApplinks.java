/*
 * Both entry points end in one method that wraps the url in an ACTION_VIEW intent, starts it from
 * the application context and catches only ActivityNotFoundException.
 */
package it.mediaset.archetype.rtiapplinks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import it.obvara.tgcom.application.App;

/**
 * Opens an app link (newsapp://app.newsportal.example/... or a web address) with the activity whose intent
 * filter takes it.
 */
public class RTIApplinks {

    private static final String TAG = "RTIApplinks";

    public static void navigateTo(String url) {
        // A null url returns at once, before Uri.parse sees it.
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs a new task; without this flag the
        // platform refuses the start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "navigateTo() no activity for " + url);
        }
    }

    /**
     * external: the link belongs to another app (ChannelAdapter's channel links). An ACTION_VIEW
     * intent already reaches the app whose filter takes it, so both forms open it the same way.
     */
    public static void navigateTo(String url, boolean external) {
        navigateTo(url);
    }
}
