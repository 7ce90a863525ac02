/*
 * Chooses the scroll axis and which bundle argument carries the delta.
 */
package it.mediaset.rtiuikitcore.view.lazylist

enum class PageHostLazyListOrientation { HORIZONTAL, VERTICAL }
