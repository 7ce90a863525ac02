package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration

/**
 * One fetched configuration.
 */
internal data class Config(val config: SdkConfiguration)
