package it.mediaset.rtiuikitcore.view.common.pagehost

/**
 * Available ways to host a page as a component inside a layout.
 */
enum class PageLazyColumnIntegration{ LAZY_COLUMN, COLUMN, PAGE_RECYCLER_VIEW }

/**
 * Whether the page is hosted in a lazy column.
 */
val PageLazyColumnIntegration.isLazyColumnIntegration: Boolean
    get() = this == PageLazyColumnIntegration.LAZY_COLUMN
