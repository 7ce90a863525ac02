package com.solraren.android.sdk

import com.solraren.android.internal.features.initialize.SolrarenModule

/** Reads the project's feature flags. */
object FeatureFlags {
    /** False when the SDK is not started. */
    @JvmStatic
    fun isEnabled(module: SolrarenModule?, flag: String): Boolean = module?.isFeatureFlagEnabled(flag) == true
}
