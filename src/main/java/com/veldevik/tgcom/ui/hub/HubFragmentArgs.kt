/*
 * Round-trips the hub arguments through a Bundle: toBundle writes every field under its own key
 * and fromBundle reads the same keys back, so each key must be spelt alike in both.
 */
package com.veldevik.tgcom.ui.hub

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the hub destination (destination_hub), in the form the navigation safe-args
 * plugin generates: referenceType, referenceId, pageId, pageType (a PageQueryType ordinal), action
 * and searchKey, as NavigationEventManager.navigateToHub puts them.
 */
data class HubFragmentArgs(
    val referenceType: String? = null,
    val referenceId: String? = null,
    val pageId: String? = null,
    val pageType: Int = 0,
    val action: String? = null,
    val searchKey: String? = null,
) : NavArgs {

    /**
     * Null strings are written too, so the bundle always holds all six keys.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("referenceType", referenceType)
        putString("referenceId", referenceId)
        putString("pageId", pageId)
        putInt("pageType", pageType)
        putString("action", action)
        putString("searchKey", searchKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HubFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with the app's
            // classes.
            bundle.classLoader = HubFragmentArgs::class.java.classLoader
            // Absent keys read as null, and pageType as 0, matching the constructor defaults.
            return HubFragmentArgs(
                referenceType = bundle.getString("referenceType"),
                referenceId = bundle.getString("referenceId"),
                pageId = bundle.getString("pageId"),
                pageType = bundle.getInt("pageType"),
                action = bundle.getString("action"),
                searchKey = bundle.getString("searchKey"),
            )
        }
    }
}
