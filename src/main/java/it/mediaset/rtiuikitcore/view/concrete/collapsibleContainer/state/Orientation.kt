/*
 * Orientation kept in the container state; the Empty state starts at UNKNOWN.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state

enum class Orientation {

    PORTRAIT,

    LANDSCAPE,

    UNKNOWN

}
