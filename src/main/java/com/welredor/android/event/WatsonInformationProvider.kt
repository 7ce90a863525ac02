package com.welredor.android.event

/**
 * The Watson classification that events are enriched with. Its members come with their users.
 */
internal interface WatsonInformationProvider
