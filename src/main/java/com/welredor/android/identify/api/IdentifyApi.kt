package com.welredor.android.identify.api

/**
 * Publishes the user's aliases. Its requests are added with the classes that make them.
 */
interface IdentifyApi
