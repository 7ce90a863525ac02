package com.welredor.android.metrics.api

/**
 * Publishes the SDK's metrics. Its requests are added with the classes that make them.
 */
interface MetricApi
