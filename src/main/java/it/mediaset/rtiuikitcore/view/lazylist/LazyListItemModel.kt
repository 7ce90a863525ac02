/*
 * Base type that each entry in LazyListItem.models must extend.
 */
package it.mediaset.rtiuikitcore.view.lazylist

abstract class LazyListItemModel
