package it.mediaset.rtiuikitcore.view.recyclerview

/**
 * An analytics event that a page element sends up to its page host.
 */
interface AnalyticsEvent
