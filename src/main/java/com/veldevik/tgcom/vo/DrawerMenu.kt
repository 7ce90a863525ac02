/*
 * Closed base for drawer entries; DrawerMenuItem and DrawerMenuProfile extend it.
 */
package com.veldevik.tgcom.vo

sealed class DrawerMenu {
}
