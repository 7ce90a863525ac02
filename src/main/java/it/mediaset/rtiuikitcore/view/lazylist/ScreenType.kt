/*
 * Lists two screen categories: LARGE and NORMAL.
 */
package it.mediaset.rtiuikitcore.view.lazylist

enum class ScreenType {
    LARGE,
    NORMAL,
}
