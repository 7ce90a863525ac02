package com.welredor.android.event.api

/**
 * Publishes the tracked events and answers geo information. Its requests are added with the classes that make them.
 */
interface EventApi
