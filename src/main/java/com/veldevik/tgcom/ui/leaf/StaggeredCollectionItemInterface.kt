/*
 * Implemented by page items to tell a staggered grid whether it may spread them over columns, and
 * over how many at most.
 */
package com.veldevik.tgcom.ui.leaf

/**
 * A page item that a staggered grid may lay out in up to [gridMaxColumns] columns.
 */
interface StaggeredCollectionItemInterface {
    val supportsGridLayout: Boolean
    val gridMaxColumns: Int
}
