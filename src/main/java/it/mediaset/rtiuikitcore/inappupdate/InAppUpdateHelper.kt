/*
 * Wraps an IAppUpdateProvider and passes itself into each check as the installed-version source,
 * answering with the version values given to its constructor. Checks are offered as a suspend call
 * and as an RxJava Single.
 */
package it.mediaset.rtiuikitcore.inappupdate

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.EmptyCoroutineContext

class InAppUpdateHelper(private val appUpdateProvider: IAppUpdateProvider,
                        private val appVersionName: String,
                        private val appVersionCode: Int) : IAppVersionProvider {

    suspend fun checkForAppUpdates(minimumAppVersion: String = ""): AppUpdateDataInfoBundle {
        return appUpdateProvider.checkForAppUpdates(minimumAppVersion, this)
    }

    /**
     * rxSingle runs the suspend check in a new coroutine for each subscription, on
     * Dispatchers.Default, because EmptyCoroutineContext holds no dispatcher.
     */
    fun checkForAppUpdatesSingle(minimumAppVersion: String = ""): Single<AppUpdateDataInfoBundle> {
        return rxSingle(EmptyCoroutineContext) {
            checkForAppUpdates(minimumAppVersion)
        }
    }

    override val installedAppVersionName: String
        get() = appVersionName

    override val installedAppVersionNumber: Int
        get() = appVersionCode

    fun requestAppUpdate(activity: Activity, type: UpdateType, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateProvider.requestAppUpdate(activity, type, activityResultLauncher)
    }
}
