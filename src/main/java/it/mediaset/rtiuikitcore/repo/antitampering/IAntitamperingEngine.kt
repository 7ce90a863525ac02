/*
 * Contract for an engine that is initialized with a Context and then yields token bundles, either
 * returned or passed to a callback.
 */
package it.mediaset.rtiuikitcore.repo.antitampering

import android.content.Context

interface IAntitamperingEngine {
    val engine: String

    fun init (context : Context)

    suspend fun getAntitamperingTokenBundle() : AntitamperingTokenBundle?
    suspend fun execWithAntitamperingToken(action: (bundle: AntitamperingTokenBundle) -> Unit)


    /**
     * nonce is optional and defaults to null.
     */
    data class AntitamperingTokenBundle(val token: String, val nonce: String? = null)
}
