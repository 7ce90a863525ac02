package com.veldevik.tgcom.shared

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import it.mediaset.rtiuikitcore.inappupdate.IAppUpdateProvider
import it.mediaset.rtiuikitcore.inappupdate.IAppVersionProvider
import it.mediaset.rtiuikitcore.inappupdate.UpdateType
import it.mediaset.rtiuikitcore.inappupdate.gms.AppUpdateProviderGms

/**
 * Delegates every call to the Google Play Services in-app update implementation.
 */
class AppUpdateProvider(context: Context) : IAppUpdateProvider {
    private val appUpdateProviderGms = AppUpdateProviderGms(context)

    /**
     * The result is passed through untyped, exactly as the delegate returns it.
     */
    override suspend fun checkForAppUpdates(versionName: String?, provider: IAppVersionProvider?): Any? = appUpdateProviderGms.checkForAppUpdates(versionName, provider)

    override fun requestAppUpdate(activity: Activity, type: UpdateType, activityResultLauncher: ActivityResultLauncher<*>) = appUpdateProviderGms.requestAppUpdate(activity, type, activityResultLauncher)
}
