/*
 * Lists collection kinds; the constants are lowercase, so any lookup by name must use the same
 * case.
 */
package it.mediaset.rtiuikitcore

enum class CollectionType {
    calendar, catchup, similar, listing, deferred, onair, schedule
}
