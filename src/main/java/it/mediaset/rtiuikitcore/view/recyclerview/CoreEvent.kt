package it.mediaset.rtiuikitcore.view.recyclerview

/**
 * An event that a page element sends up to its page host (navigation, scroll requests, ...).
 */
interface CoreEvent {

    /**
     * The page host is going away: the event manager drops its registered callbacks after
     * handling it.
     */
    object DestroyEvent : CoreEvent
}
