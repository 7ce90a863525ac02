/*
 * Static holder filled by init: it keeps the application and its context and, through a lifecycle
 * callback, the last resumed activity and a running flag. onActivityResumed sets both, and
 * onActivityPaused clears them only for the current activity, so between a pause and the next
 * resume no activity is current. The getters return null before init.
 */
package it.mediaset.rtisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The older SDK's entry: the application and its context, and the activity in front while the app
 * runs (tracked through the activity lifecycle once init has run).
 */
public class RTISdk {

    public static Context mContext;
    public static Activity currentActivity;
    public static boolean isAppRunning;

    private static Application app;

    public static void init(Application application) {
        app = application;
        mContext = application.getApplicationContext();
        // Each call to init registers one more callback object on the application.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                isAppRunning = true;
            }
            @Override public void onActivityPaused(Activity activity) {
                // A pause from an activity that is no longer current leaves the state of the newer
                // activity untouched.
                if (currentActivity == activity) {
                    currentActivity = null;
                    isAppRunning = false;
                }
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return mContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
