package com.veldevik.tgcom.ui.main

import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController

/**
 * Forwards only non-null controllers to the live data.
 */
class UpdateToolbarFilter(
    private val liveData: MediatorLiveData<NavController?>
) : (NavController?) -> Unit {
    /**
     * postValue lets any thread call this, and a null leaves the last controller in place.
     */
    override fun invoke(navController: NavController?) { navController?.let { liveData.postValue(it) } }
}
