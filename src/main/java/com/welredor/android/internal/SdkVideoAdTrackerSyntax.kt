/*
 * Extends the video ad tracker contract with four read-only members that an implementer must
 * supply; none has a default.
 */
package com.welredor.android.internal

import com.welredor.android.ContextualEventTracker
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.logging.Logger

/**
 * What a video ad tracker needs of the SDK: its ad tracker facets, the logger, the client context,
 * the contextual event tracker and the configuration.
 */
internal interface SdkVideoAdTrackerSyntax : VideoAdTrackerSyntax {
    val logger: Logger

    val clientContextProvider: ClientContextProvider

    val eventTracker: ContextualEventTracker

    val configProvider: ConfigProvider
}
