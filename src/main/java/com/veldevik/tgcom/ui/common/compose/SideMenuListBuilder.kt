/*
 * Fills the drawer's lazy list from a snapshot of the menu items state: one row per item, then one
 * trailing row drawn by a shared composable lambda. Every callback and state taken by the
 * constructor is handed unchanged to the row content.
 */
package com.veldevik.tgcom.ui.common.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import it.mediaset.lab.sdk.model.RTILabUser

/**
 * A SideMenuContentBuilders
 * Fills the side menu list: one row per menu item, followed by a trailing item.
 */

class SideMenuListBuilder(
    private val menuItemsState: State<List<ICompMenuItemVo>>,
    private val headerTitle: String,
    private val onHeaderClick: () -> Unit,
    private val onItemClick: (ICompMenuItemVo) -> Unit,
    private val onSecondaryClick: (ICompMenuItemVo) -> Unit,
    private val user: RTILabUser?,
    private val onLogout: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) =
        with(lazyListScope) {
            // The list is read once, so count, content type and row content all see the same list.
            // An empty list leaves only the trailing item.
            val menuItems = menuItemsState.value
            // Because key is null, rows are identified by their position in the list.
            items(
                count = menuItems.size,
                key = null,
                contentType = SideMenuItems(menuItems),
                itemContent =
                    SideMenuItemsContent(
                        menuItems,
                        headerTitle,
                        onHeaderClick,
                        onItemClick,
                        onSecondaryClick,
                        user,
                        onLogout,
                        expandedState,
                        visibleState,
                    ),
            )
            // This item is added after the rows, so it sits below the last menu row.
            item(content = ComposableSingletonsCTGComDrawerKt.drawerLambdaFirst)
        }
}
