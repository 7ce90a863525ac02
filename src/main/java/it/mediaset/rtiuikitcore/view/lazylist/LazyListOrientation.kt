/*
 * Enumerates the two layout directions, horizontal and vertical, for lazy lists.
 */
package it.mediaset.rtiuikitcore.view.lazylist

enum class LazyListOrientation{
    HORIZONTAL, VERTICAL
}
