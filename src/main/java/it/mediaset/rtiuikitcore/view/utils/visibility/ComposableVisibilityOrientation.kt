/*
 * Selects the axis the bounds check uses, or both axes together.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility

enum class ComposableVisibilityOrientation {
    VERTICAL,
    HORIZONTAL,
    ANY
}
