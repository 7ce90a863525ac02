/*
 * Gson model holding three optional navigation strings from the nav_bottom, nav_user and nav_main
 * keys.
 */
package com.veldevik.tgcom.vo.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NavConfig(
   @SerializedName("nav_bottom")
   val navBottom: String?,
   @SerializedName("nav_user")
   val navUser: String?,
   @SerializedName("nav_main")
   val navMain: String?
)
