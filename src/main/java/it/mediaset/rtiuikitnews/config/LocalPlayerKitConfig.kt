/*
 * Player settings that Gson reads from the dotted "app." keys; a missing key leaves its field
 * null.
 */
package it.mediaset.rtiuikitnews.config

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class LocalPlayerKitConfig(
    @SerializedName("app.livePreviewEnabled")
    val livePreviewEnabled: Boolean?,

    @SerializedName("app.livePreviewTimeout")
    val livePreviewTimeout: Int?
)
