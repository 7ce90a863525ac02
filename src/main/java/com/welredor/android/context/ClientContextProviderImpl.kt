/*
 * Builds client info from the user agent and the platform. It also holds the current view id,
 * which starts as a random UUID and is replaced by each recordViewId call.
 */
package com.welredor.android.context

import com.welredor.android.common.UserAgentProvider
import com.welredor.android.event.api.model.ClientInfo
import java.util.UUID
import javax.inject.Singleton

@Singleton
internal class ClientContextProviderImpl(
    private val userAgentProvider: UserAgentProvider,
    private val platformProvider: PlatformProvider,
) : ClientContextProvider, ClientContextRecorder {

    /**
     * Volatile, so readers on other threads see the most recently recorded id.
     */
    @Volatile
    private var viewId: String = UUID.randomUUID().toString()

    override fun clientInfo(): ClientInfo =
        ClientInfo(userAgent = userAgentProvider.userAgent, platform = platformProvider.platform.name)

    override fun viewId(): String = viewId

    override fun recordViewId(viewId: String) {
        this.viewId = viewId
    }
}
