package it.mediaset.rtiuikitcore.inappupdate.hms

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import it.mediaset.rtiuikitcore.inappupdate.AppUpdateDataInfoBundle
import it.mediaset.rtiuikitcore.inappupdate.IAppUpdateProvider
import it.mediaset.rtiuikitcore.inappupdate.IAppVersionProvider
import it.mediaset.rtiuikitcore.inappupdate.UpdateType
import it.mediaset.rtiuikitcore.inappupdate.semver.toSemVer

/**
 * In-app update component for HMS devices. It never reports an available update and only
 * requires a forced update when the installed version is below the minimum one.
 */
internal class AppUpdateProviderHms(
    private val context: Context,
) : IAppUpdateProvider {
    override suspend fun checkForAppUpdates(
        minimumAppVersion: String,
        currentAppVersionProvider: IAppVersionProvider,
    ) = AppUpdateDataInfoBundle(
        isUpdateAvailable = false,
        updateType =
            when {
                // No Play update info exists here, so the version check alone decides whether a
                // forced update is required.
                currentAppVersionProvider.installedAppVersionName.toSemVer() < minimumAppVersion.toSemVer() ->
                    UpdateType.IMMEDIATE_FORCED
                else -> UpdateType.NONE
            },
    )

    /**
     * No update flow is offered on this platform; callers must handle IMMEDIATE_FORCED themselves.
     */
    override fun requestAppUpdate(
        activity: Activity,
        type: UpdateType,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
    }
}
