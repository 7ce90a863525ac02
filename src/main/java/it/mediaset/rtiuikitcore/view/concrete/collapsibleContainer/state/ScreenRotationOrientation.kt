/*
 * Same three values as Orientation, but a separate type, so converting between them takes an
 * explicit mapping.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state

enum class ScreenRotationOrientation {

    PORTRAIT,

    LANDSCAPE,

    UNKNOWN

}
