package com.welredor.android.ads

import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import com.welredor.android.WelredorSdk

/**
 * Builder for [AdManagerAdRequest].
 *
 * @param welredor [WelredorSdk]
 */
@Keep
class WelredorAdManagerAdRequestBuilder internal constructor(private val welredor: WelredorSdk) {
    /**
     * Every call below forwards to this wrapped builder, so behaviour and argument rules come from
     * the Play Services builder.
     */
    private val builder = AdManagerAdRequest.Builder()

    /**
     * Adds a category exclusion for the given category.
     *
     * @param categoryExclusion category to exclude.
     * @return this builder object for chaining method calls.
     */
    fun addCategoryExclusion(categoryExclusion: String): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Returns this wrapper rather than the inner builder so chains keep ending in the
            // Welredor-aware build().
            builder.addCategoryExclusion(categoryExclusion)
        }

    /**
     * Attaches [customEventExtras] to a particular custom [adapterClass]. Allows
     * extras to be attached to a custom event at request-time.
     *
     * @param adapterClass the custom event adapter class.
     * @param customEventExtras the bundle of extras extra to attach to a particular custom event
     *      adapter given at request-time. The keys and values can be arbitrary strings.
     * @return this builder object for chaining method calls.
     */
    @Deprecated("Deprecated in google play services ads library")
    fun addCustomEventExtrasBundle(
        adapterClass: Class<out CustomEvent>,
        customEventExtras: Bundle
    ): WelredorAdManagerAdRequestBuilder =
        this.apply { builder.addCustomEventExtrasBundle(adapterClass, customEventExtras) }

    /**
     * Adds a targeting attribute with key [key] and value [value]. If this key already has a
     * value, then this value will be added to the existing key/value pair.
     * Can be used in conjunction with [addCustomTargeting].
     *
     * @param key targeting dictionary attribute key.
     * @param value targeting dictionary attribute value
     * @return this builder object for chaining method calls.
     *
     * @throws NullPointerException if [key] or [value] is null.
     */
    fun addCustomTargeting(key: String, value: String): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Publisher values added here share keys with Welredor's, so a publisher "welredor"
            // or "puid" value is merged with Welredor's values at build time.
            builder.addCustomTargeting(key, value)
        }

    /**
     * Adds a keyword to use during targeting.
     *
     * @param keyword keyword to include in the advertisement request.
     * @return this builder object for chaining method calls.
     *
     * @throws NullPointerException if [keyword] is `null`.
     */
    fun addKeyword(keyword: String): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Keywords are independent of custom targeting and are not affected by the Welredor
            // keys.
            builder.addKeyword(keyword)
        }

    /**
     * Attaches [networkExtras] to a particular mediation adapter.
     *
     * @param adapterClass a specific mediation adapter subclass.
     * @param networkExtras extras extra to attach to a particular network adapter given at
     *      request-time.
     * @return this builder object for chaining method calls.
     */
    fun addNetworkExtrasBundle(
        adapterClass: Class<out MediationExtrasReceiver>,
        networkExtras: Bundle
    ): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Extras are keyed by adapter class.
            builder.addNetworkExtrasBundle(adapterClass, networkExtras)
        }

    /**
     * Creates an [AdManagerAdRequest] with the specifications from this builder. Will append
     * Welredor segments
     */
    fun build(): AdManagerAdRequest =
        builder.buildWithWelredorTargeting(welredor)

    /**
     * @param contentUrl URL of the content for which ads are being requested.
     *
     * @return this builder object for chaining method calls
     *
     * @throws NullPointerException if the [contentUrl] is `null`
     */
    fun setContentUrl(contentUrl: String): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // The content URL is passed unchanged.
            builder.setContentUrl(contentUrl)
        }

    /**
     * @param httpTimeoutMills an integer for overriding the default connection time out.
     * @return this builder object for chaining method calls.
     */
    fun setHttpTimeoutMillis(httpTimeoutMills: Int): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Value is in milliseconds.
            builder.setHttpTimeoutMillis(httpTimeoutMills)
        }

    /**
     * Configures this ad request with Neighboring Content URLs.
     *
     * @param neighboringContentUrls List of URLs of neighboring content.
     * @return this builder object for chaining method calls.
     *
     * @throws NullPointerException if [neighboringContentUrls] is `null`
     */
    fun setNeighboringContentUrls(neighboringContentUrls: List<String>): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // The list is handed to the inner builder as given.
            builder.setNeighboringContentUrls(neighboringContentUrls)
        }

    /**
     * Sets an optional [publisherProviderId]. This identifier should be provided by the
     * publisher and should be persisted across multiple sessions
     */
    fun setPublisherProvidedId(publisherProviderId: String): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Stored on the request as given; this class keeps no copy and does not persist it.
            builder.setPublisherProvidedId(publisherProviderId)
        }

    /**
     * Set the request agent of the ad request.
     *
     * @param requestAgent the identity and integration library information of the SDK.
     * @return this builder object for chaining method calls.
     *
     * @throws NullPointerException if [requestAgent] is {@code null}.
     */
    fun setRequestAgent(requestAgent: String): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // The agent string is passed through unchanged.
            builder.setRequestAgent(requestAgent)
        }

    /**
     * Adds custom targeting with a key [key] and value [values]. If this key already has a
     * value, then this value will be added to the existing key/value pair.
     *
     * @param key String [key] to identify custom targeting.
     * @param values List of strings as [values], used for custom targeting.
     *
     * @return this builder object for chaining method calls.
     *
     * @throws NullPointerException if [key] or [values] is null.
     */
    fun addCustomTargeting(key: String, values: List<String>): WelredorAdManagerAdRequestBuilder =
        this.apply {
            // Same append-not-replace rule as the single-value overload.
            builder.addCustomTargeting(key, values)
        }
}
