/*
 * Maps each upstream resource of unknown type into a bottom-menu resource and passes it to the
 * downstream collector in arrival order. A success carrying a NavBar becomes the menu entries
 * computed with an empty extra map. A success with no NavBar, a success with no entries, or any
 * upstream error becomes an error with a fixed message. A loading state passes through as loading
 * without data.
 */
package com.veldevik.tgcom.ui.main

import android.content.Context
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.utils.computeMenuEntry
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import kotlinx.coroutines.flow.FlowCollector

class BottomNavMenuCollector(
    private val downstream: FlowCollector<Resource<Array<BottomMenuEntry>?>>,
    private val context: Context,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val resource: Resource<Array<BottomMenuEntry>?> = when (value) {
            is SuccessResource<*> -> {
                val navBar = value.data as NavBar?
                val menuEntries = navBar?.let {
                    computeMenuEntry(it, context, emptyMap())
                }
                // Both a missing NavBar and an empty array end up here, so downstream never
                // receives an empty success.
                if (menuEntries == null || menuEntries.isEmpty()) {
                    ErrorResource(
                        null,
                        "Can't compute MenuEntries",
                        null
                    )
                } else SuccessResource(menuEntries)
            }
            is LoadingResource<*> -> LoadingResource(null)
            is ErrorResource<*> -> ErrorResource(
                null,
                "Can't compute MenuEntries",
                null
            )
        }
        downstream.emit(resource)
    }
}
