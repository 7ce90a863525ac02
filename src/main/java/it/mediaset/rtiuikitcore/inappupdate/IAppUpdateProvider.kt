/*
 * Abstracts the update backend: one call checks a minimum version against the installed one, and
 * the other starts an update of a given type through an Activity result launcher.
 */
package it.mediaset.rtiuikitcore.inappupdate

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface IAppUpdateProvider {

    suspend fun checkForAppUpdates(minimumAppVersion: String,
                                   currentAppVersionProvider: IAppVersionProvider): AppUpdateDataInfoBundle

    fun requestAppUpdate(activity: Activity,
                         type: UpdateType,
                         activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)
}
