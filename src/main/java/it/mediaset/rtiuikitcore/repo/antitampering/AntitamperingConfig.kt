package it.mediaset.rtiuikitcore.repo.antitampering

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the antitampering configuration.
 *
 * It defines the settings for anti-tampering checks, including versioning,
 * server nonce URL, and the anti-tampering server attestation URL.
 *
 * @property attUrl        The URL of the anti-tampering server used
 *                         for attestation. Can be null.
 * @property nonceUrl      URL of the server that provides the nonce. Can be null.
 * @property currentVersion The current version of the antitampering configuration.
 */
@Keep
data class AntitamperingConfig(
    @SerializedName("attUrl")
    val attUrl: String?,
    @SerializedName("nonceUrl")
    val nonceUrl: String?,
    @SerializedName("currentVersion")
    val currentVersion: String?,
)
