package it.mediaset.rtiuikitcore.repo.antitampering

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing an ATS-specific error object.
 */
@Keep
data class ATSError(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorTitle")
    val errorTitle: String,
    @SerializedName("errorDescription")
    val errorDescription: String,
)
