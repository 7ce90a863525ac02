package com.welredor.android.event.api

/**
 * The Watson (IBM) classification of a page's content. Its requests are added with the classes that make them.
 */
interface WatsonApi
