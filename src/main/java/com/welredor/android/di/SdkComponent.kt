package com.welredor.android.di

import com.welredor.android.internal.Sdk

import dagger.Component

import javax.inject.Singleton

/**
 * Describes the Sdk dependency injection component.
 *
 */
@Singleton
@Component
interface SdkComponent {
    /**
     * Fills the Sdk's injectable members from this singleton-scoped graph. Those members must be
     * injected before they are used.
     */
    fun inject(sdk: Sdk)
}
