/*
 * Three levels of how much of an element lies within its host view.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility

enum class ComposableVisibility {
    NOT_VISIBLE,
    PARTIALLY_VISIBLE,
    COMPLETELY_VISIBLE
}
