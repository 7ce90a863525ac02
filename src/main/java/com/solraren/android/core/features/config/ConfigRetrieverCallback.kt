/*
 * The call carries no data about the configuration itself.
 */
package com.solraren.android.core.features.config

/** Told when the project configuration has been read. */
interface ConfigRetrieverCallback {
    fun onConfigRetrieved()
}
