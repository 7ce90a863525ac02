package it.mediaset.rtiuikitcore.view.utils.visibility

/**
 * Wraps a Float with no range check; values outside 0..1 or 0..100 are not rejected.
 */
@JvmInline
value class ComposableVisibilityPercentage(val percentage: Float)
