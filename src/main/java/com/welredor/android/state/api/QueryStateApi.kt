package com.welredor.android.state.api

/**
 * Sends and fetches the user's query states. Its requests are added with the classes that make them.
 */
interface QueryStateApi
