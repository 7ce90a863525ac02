/*
 * Suspends until the activity's navigation controller live data holds a non-null controller, then
 * returns that first non-null value.
 */
package com.veldevik.tgcom.ui.main

import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class MainActivityOnNewEventCollector(
    private val activity: MainActivity,
) {
    // waits until a NavController is available
    suspend operator fun invoke(): NavController {
        return activity.navControllerLiveData.asFlow().filterNotNull().first()
    }
}
