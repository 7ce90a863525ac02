package it.mediaset.rtiuikitcore.view.recyclerview

/**
 * An event that a page element sends up to its page host (navigation, scroll requests, ...).
 */
interface CoreEvent
