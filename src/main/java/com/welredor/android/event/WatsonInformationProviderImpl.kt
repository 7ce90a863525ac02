package com.welredor.android.event

import com.welredor.android.event.api.WatsonApi

/**
 * The Watson classification of the pages the user views, asked of [watsonApi].
 */
internal class WatsonInformationProviderImpl(
    private val watsonApi: WatsonApi,
) : WatsonInformationProvider
