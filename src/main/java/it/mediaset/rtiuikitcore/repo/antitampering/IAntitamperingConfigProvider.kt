package it.mediaset.rtiuikitcore.repo.antitampering

/**
 * Defines a generic interface for providing anti-tampering configuration data.
 *
 * Implementations of this interface retrieve the required parameters
 * (such as `publisherId` and `appId`).
 */
interface IAntitamperingConfigProvider {

    /**
     * Retrieves the antitampering configuration data.
     *
     * @return [AntitamperingConfig] containing the current integrity configuration,
     *         or `null` if no configuration is available.
     */
    suspend fun getConfig(): AntitamperingConfig?

    /**
     * Retrieves the publisher identifier associated with the current application context.
     */
    suspend fun getMdsPublisherId(): String?

    /**
     * The application identifier used for integrity verification.
     */
    val appId: String

    /**
     * The current application version.
     */
    val appVersion: String
}
