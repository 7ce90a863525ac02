package com.welredor.android.debug

/**
 * The when below is exhaustive, so a new constant will not compile until it gets a predicate.
 */
enum class Filter {
    ALL, EVENTS, IDENTITY, TARGETING, COHORTS;

    // Predicate that selects the debug actions shown for this filter.
    fun getInstanceFilter(): (DebugAction) -> Boolean = when (this) {
        ALL -> { _ -> true }
        EVENTS -> { action -> action is EventTracked || action is EventPublished }
        IDENTITY -> { action -> action is Identification || action is IdentityPublished }
        TARGETING -> { action -> action is AdRequest }
        COHORTS -> { action -> action is CohortUpdate }
    }
}

/**
 * Whether this action shows under the selected filters: it does when any selected filter admits it.
 */
fun DebugAction.shouldShow(filters: List<Pair<Filter, Boolean>>): Boolean =
    filters.any { (filter, selected) -> selected && filter.getInstanceFilter()(this) }
