/*
 * Both subclasses are data classes, so two ById values with the same id are equal. The companion
 * factories return the sealed base type rather than the subclass.
 */
package com.veldevik.tgcom.ui.main.util.referrercontext

import androidx.annotation.Keep

/**
 * The navigation menu item a navigation started from, named by its id or by its position.
 */
@Keep
sealed class NavigationItemReferrer : Referrer() {

    data class ById(val id: String) : NavigationItemReferrer()

    data class ByPosition(val position: Int) : NavigationItemReferrer()

    companion object {
        fun byId(id: String): NavigationItemReferrer = ById(id)

        fun byPosition(position: Int): NavigationItemReferrer = ByPosition(position)
    }
}
