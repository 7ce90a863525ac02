/*
 * Carries the widget kit bundle URL parsed from JSON.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

import it.mediaset.lab.widget.kit.RTILabWidgetKitConfig

data class WidgetKitConfig(
    @SerializedName("bundleUrl")
    val bundleUrl: String){
    /**
     * Builds a new RTILabWidgetKitConfig on each call, setting only the bundle URL.
     */
    fun toRtiLabWidgetKitConfig(): RTILabWidgetKitConfig =
        RTILabWidgetKitConfig
            .builder()
            .bundleUrl(bundleUrl)
            .build()
}
