/*
 * Drawer entry grouping nullable items; expanded and arrowState both default to false.
 */
package com.veldevik.tgcom.vo

data class DrawerMenuProfile(
    val id: String? = null,
    val title: String? = null,
    val items: Array<DrawerMenuItem?>? = null,
    val expanded: Boolean = false,
    val arrowState: Boolean = false
) : DrawerMenu()
