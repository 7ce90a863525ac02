/*
 * Maps resolver type keys from strings to enum constants, falling back to UNKNOWN.
 */
package it.mediaset.rtiuikitnews.view.util

enum class ResolverType(val value: String) {
    CONTENT("content"),
    HEADING("heading"),
    GALLERY("gallery"),
    COMMENTS("comments"),
    LIVE_UPDATES("liveupdates"),
    TAGS("tags"),
    NO_RESULTS("no-results"),
    POLL("poll"),
    PAGE_HEADING("page_heading"),
    UNKNOWN("unknown");

    companion object {
        fun safeValueOf(resolverType: String?): ResolverType {
            // The match is exact and case-sensitive, so "Poll", null or any unlisted string all
            // give UNKNOWN.
            return ResolverType.values().toList().singleOrNull { it.value == resolverType }
                ?: UNKNOWN
        }
    }

}
