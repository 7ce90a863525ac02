/*
 * Supplies the preflight kit configuration: each getKitConfig call returns a new
 * RTILabPreflightKitConfig with no settings applied.
 */
package com.veldevik.tgcom.vo.config

import androidx.annotation.Keep
import it.mediaset.lab.preflight.kit.RTILabPreflightKitConfig

@Keep
internal class PreflightKitConfig {

    fun getKitConfig(): RTILabPreflightKitConfig {
        val builder = RTILabPreflightKitConfig()
        return builder
    }
}
