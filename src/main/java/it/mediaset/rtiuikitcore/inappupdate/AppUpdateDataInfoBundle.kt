/*
 * Carries the result of an update check in Parcelable form; -1 and NONE mark values that are
 * unknown or absent.
 */
package it.mediaset.rtiuikitcore.inappupdate

import android.os.Parcelable
import it.mediaset.rtiuikitcore.inappupdate.config.MinVersionWallConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateDataInfoBundle(
    val isUpdateAvailable: Boolean,
    val updateVersionNumber: Int = -1,
    val updateDaysAvailability: Int = -1,
    val isUpdateAlreadyRunning: Boolean = false,
    val updateType: UpdateType = UpdateType.NONE
) : Parcelable {

    /**
     * True only when a config is present and either a non-FLEXIBLE update is already running or
     * the type is IMMEDIATE or IMMEDIATE_FORCED; a running FLEXIBLE update gives false.
     */
    fun isVersionWallToBeShowed(minVersionWallConfig: MinVersionWallConfig?): Boolean {
        return minVersionWallConfig != null && ((isUpdateAlreadyRunning && updateType != UpdateType.FLEXIBLE
                || listOf(UpdateType.IMMEDIATE, UpdateType.IMMEDIATE_FORCED).contains(updateType)))
    }
}
