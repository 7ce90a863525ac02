package com.welredor.android.event

/**
 * The geo and ISP information that events are enriched with. Its members come with their users.
 */
internal interface GeoInformationProvider
