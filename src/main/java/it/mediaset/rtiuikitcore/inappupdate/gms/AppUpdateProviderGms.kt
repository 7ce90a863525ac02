/*
 * Asks Google Play's in-app update service for update information and combines it with a
 * comparison of the installed and minimum versions to build an AppUpdateDataInfoBundle with a
 * chosen UpdateType. checkForAppUpdates waits for the update-info task away from the caller's
 * thread and returns a result based only on the versions when that fetch fails. requestAppUpdate
 * fetches the info again asynchronously and, if Play allows an update, starts the matching flow
 * through the caller's launcher. The two methods share no state, so they can be called in any
 * order.
 */
package it.mediaset.rtiuikitcore.inappupdate.gms

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import it.mediaset.rtiuikitcore.inappupdate.AppUpdateDataInfoBundle
import it.mediaset.rtiuikitcore.inappupdate.IAppUpdateProvider
import it.mediaset.rtiuikitcore.inappupdate.IAppVersionProvider
import it.mediaset.rtiuikitcore.inappupdate.UpdateType
import it.mediaset.rtiuikitcore.inappupdate.semver.toSemVer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Default Android in-app update component implementation that uses [AppUpdateManager].
 */
internal class AppUpdateProviderGms(
    private val context: Context,
) : IAppUpdateProvider {
    /**
     * A new manager is built on every call, so nothing is cached between checks and requests.
     */
    private fun getAppUpdateManager() = AppUpdateManagerFactory.create(context)

    override suspend fun checkForAppUpdates(
        minimumAppVersion: String,
        currentAppVersionProvider: IAppVersionProvider,
    ) = runCatching {
        // Blocks an IO thread, never the caller's (Tasks.await throws on the main thread), for up
        // to 10 seconds; a timeout or any failure inside runCatching falls through to the
        // version-only result below.
        with(withContext(Dispatchers.IO) { Tasks.await(getAppUpdateManager().appUpdateInfo, CHECK_FOR_APP_UPDATES_TIMEOUT, TimeUnit.MILLISECONDS) }) {
            val isUpdateAvailable = updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isUpdateDownloadedAndReadyToInstall =
                updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            // Play reports no staleness as null, which is stored as -1.
            val updateInProgressStaleness = clientVersionStalenessDays() ?: -1

            // The arguments are positional, so their order must follow the bundle constructor's
            // parameters.
            AppUpdateDataInfoBundle(
                isUpdateAvailable,
                availableVersionCode(),
                updateInProgressStaleness,
                isUpdateDownloadedAndReadyToInstall,
                when {
                    // The branches are tried in order. With installed 1.2.0 and minimum 1.3.0, an
                    // available update that allows IMMEDIATE gives IMMEDIATE, and anything else
                    // gives IMMEDIATE_FORCED. A version string that can't be parsed compares as
                    // the default SemVersion().
                    currentAppVersionProvider.installedAppVersionName.toSemVer() < minimumAppVersion.toSemVer() &&
                        isUpdateAvailable && isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> UpdateType.IMMEDIATE
                    currentAppVersionProvider.installedAppVersionName.toSemVer() < minimumAppVersion.toSemVer() ->
                        UpdateType.IMMEDIATE_FORCED
                    // This branch is reached only when the installed version is not below the
                    // minimum.
                    isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> UpdateType.FLEXIBLE
                    else -> UpdateType.NONE
                },
            )
        }
    }.getOrNull() ?: AppUpdateDataInfoBundle(
        // When the update info can't be fetched, only the version check decides
        isUpdateAvailable = false,
        updateType =
            when {
                currentAppVersionProvider.installedAppVersionName.toSemVer() < minimumAppVersion.toSemVer() ->
                    UpdateType.IMMEDIATE_FORCED
                else -> UpdateType.NONE
            },
    )

    /**
     * Returns at once, and the outcome of the flow reaches the caller only through
     * activityResultLauncher.
     */
    override fun requestAppUpdate(
        activity: Activity,
        type: UpdateType,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        // IMMEDIATE_FORCED and NONE start nothing here.
        if (type == UpdateType.IMMEDIATE || type == UpdateType.FLEXIBLE) {
            // Only a success listener is attached, so a failed fetch starts no flow.
            getAppUpdateManager().appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ||
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ||
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // The options type follows the caller's request: IMMEDIATE maps to IMMEDIATE,
                    // and FLEXIBLE, the only other type that gets this far, maps to FLEXIBLE.
                    getAppUpdateManager().startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.defaultOptions(
                            /* appUpdateType = */ if (type == UpdateType.IMMEDIATE) {
                                AppUpdateType.IMMEDIATE
                            } else {
                                AppUpdateType.FLEXIBLE
                            },
                        ),
                    )
                }
            }
        }
    }

    private companion object {
        /**
         * Timeout in milliseconds for fetching the app update info
         */
        const val CHECK_FOR_APP_UPDATES_TIMEOUT = 10_000L
    }
}
