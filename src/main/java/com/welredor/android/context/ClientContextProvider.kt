/*
 * Read side of the client context: the client info and the current view id.
 */
package com.welredor.android.context

import com.welredor.android.event.api.model.ClientInfo

/**
 * The client the events are tracked on, and the view they are tracked in.
 */
interface ClientContextProvider {
    fun clientInfo(): ClientInfo

    fun viewId(): String
}
