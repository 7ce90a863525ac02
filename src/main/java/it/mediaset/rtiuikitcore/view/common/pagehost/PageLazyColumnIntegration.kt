package it.mediaset.rtiuikitcore.view.common.pagehost

/**
 * Available ways to host a page as a component inside a layout.
 */
enum class PageLazyColumnIntegration{ LAZY_COLUMN, COLUMN, PAGE_RECYCLER_VIEW }
