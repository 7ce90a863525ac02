package it.mediaset.rtiuikitcore.repo.antitampering

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing a request payload for the ATS (Antitampering Service) endpoint.
 *
 * @property token       The raw integrity token.
 * @property engine      The source of the attestation token.
 * @property mdsPublisherId   The MDS publisher identifier associated with the app.
 * @property appId       The application identifier.
 * @property appVersion  The current application version.
 * @property nonce       Optional nonce sent with the request.
 */
@Keep
data class ATSRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("engine")
    val engine: String,
    @SerializedName("mdsPublisherId")
    val mdsPublisherId: String = "",
    @SerializedName("appId")
    val appId: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("nonce")
    val nonce: String? = null,
)
