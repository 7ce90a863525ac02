package com.welredor.queryengine.state

/**
 * Combines two optional values with [f]; when only one is present it is kept, when neither, null.
 */
internal inline fun <K> K?.coalesce(other: K?, f: (K, K) -> K): K? = when {
    this == null -> other
    other == null -> this
    else -> f(this, other)
}
