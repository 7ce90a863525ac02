/*
 * Holds one pager item's value together with its integer index.
 */
package it.mediaset.rtiuikitcore.view.common

data class InfinitePagerItemInfo<T>(val index: Int, val value: T)
