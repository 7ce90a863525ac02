/*
 * Suspending storage contract for a token and its version, saved together in one call, plus a test
 * label setter.
 */
package it.mediaset.rtiuikitcore.repo.antitampering

interface IAntitamperingPersistenceProvider {
    suspend fun getVersion(): String?
    suspend fun getToken(): String?

    suspend fun saveData(token: String, version: String)
    suspend fun setAntitamperingTestLabel(label: String)
}
