/*
 * Serializable menu settings; ssoEnabled defaults to null, and DEFAULT holds exactly that.
 */
package com.veldevik.tgcom.utils

import kotlinx.serialization.Serializable

/**
 * The "menuConfig" remote value: whether login goes through single sign-on.
 */
@Serializable
data class MenuConfig(
    val ssoEnabled: Boolean? = null,
) {
    companion object {
        val DEFAULT = MenuConfig()
    }
}
