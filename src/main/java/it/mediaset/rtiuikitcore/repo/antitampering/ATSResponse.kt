package it.mediaset.rtiuikitcore.repo.antitampering

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response payload returned by the ATS (Antitampering Service) endpoint.
 *
 * @property att       The integrity attestation token.
 * @property metadata  Metadata providing additional context about the validation outcome.
 */
@Keep
data class ATSResponse(
    @SerializedName("att")
    val att: String,
    @SerializedName("metadata")
    val metadata: Metadata,
) {
    /**
     * Metadata provided as part of the ATS response.
     *
     * @property validitySummary   A summary of the integrity validation result.
     * @property validityReason   A numeric code for why the attestation was valid/invalid.
     * @property version           The version reported in the metadata.
     */
    data class Metadata(
        @SerializedName("validitySummary")
        val validitySummary: String,
        @SerializedName("validityReason")
        val validityReason: Int,
        @SerializedName("version")
        val version: String,
    )
}
