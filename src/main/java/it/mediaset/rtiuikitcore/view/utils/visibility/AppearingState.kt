/*
 * Four phases of an element's visibility, derived from successive visibility readings.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility

enum class AppearingState {
    ON_SCREEN,
    APPEARING,
    DISAPPEARING,
    OFF_SCREEN;
}
