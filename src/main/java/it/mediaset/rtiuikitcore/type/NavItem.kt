/*
 * Builds the GraphQL object type NavItem, declaring NavItemInterface.type as its one implemented
 * interface, read when this companion is first initialized.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class NavItem {
    companion object {
        val type: ObjectType = ObjectType.Builder("NavItem")
                .interfaces(listOf(
                        NavItemInterface.type
                ))
                .build()
    }
}
