/*
 * Gates session replay on the app version: invoking it returns EVALUATE only when the project
 * configuration has session replay settings and the current application version is not blocked by
 * them, and PROPAGATE_STOP otherwise.
 */
package com.solraren.android.sdk

import com.solraren.android.core.features.config.Configuration
import com.solraren.android.core.utils.BuildInformation
import com.solraren.android.core.utils.isVersionBlocked

internal class SessionReplayVersionCheck(
    val configuration: Configuration,
    val buildInformation: BuildInformation,
) : () -> ReplayCheckResult? {

    override fun invoke(): ReplayCheckResult? {
        val sessionReplay = configuration.projectConfig?.sessionReplay

        return if (sessionReplay != null &&
            !buildInformation.applicationVersion.isVersionBlocked(sessionReplay.blockedAppVersions)
        ) {
            ReplayCheckResult.EVALUATE
        } else {
            ReplayCheckResult.PROPAGATE_STOP
        }
    }
}
