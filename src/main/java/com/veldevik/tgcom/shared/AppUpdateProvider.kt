/*
 * Implements the app-update contract by handing each call, unchanged, to an AppUpdateProviderGms
 * built from the given context, adding no logic of its own.
 */
package com.veldevik.tgcom.shared

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import it.mediaset.rtiuikitcore.inappupdate.AppUpdateDataInfoBundle
import it.mediaset.rtiuikitcore.inappupdate.IAppUpdateProvider
import it.mediaset.rtiuikitcore.inappupdate.IAppVersionProvider
import it.mediaset.rtiuikitcore.inappupdate.UpdateType
import it.mediaset.rtiuikitcore.inappupdate.gms.AppUpdateProviderGms

class AppUpdateProvider(context: Context) : IAppUpdateProvider {
    /**
     * Built once per instance, so both calls share one delegate and the context it received.
     */
    private val appUpdateProviderGms = AppUpdateProviderGms(context)

    /**
     * The result is passed through exactly as the delegate returns it.
     */
    override suspend fun checkForAppUpdates(minimumAppVersion: String, currentAppVersionProvider: IAppVersionProvider): AppUpdateDataInfoBundle = appUpdateProviderGms.checkForAppUpdates(minimumAppVersion, currentAppVersionProvider)

    /**
     * Passes the activity, update type and result launcher straight to the delegate and returns
     * whatever it returns.
     */
    override fun requestAppUpdate(activity: Activity, type: UpdateType, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) = appUpdateProviderGms.requestAppUpdate(activity, type, activityResultLauncher)
}
