/*
 * Passed to each BaseDrawerHolder as drawerType, fixing which side it serves.
 */
package com.veldevik.tgcom.ui.common

/**
 * Which side drawer a holder fills: LEFT is the section menu, RIGHT the profile menu.
 */
enum class DrawerType {
    LEFT,
    RIGHT,
}
