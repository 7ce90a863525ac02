/*
 * Four screen corners plus OFF_SCREEN, the anchor the Empty state uses.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state

enum class ContentAnimationAnchor {

    TOP_LEFT,

    TOP_RIGHT,

    BOTTOM_LEFT,

    BOTTOM_RIGHT,

    OFF_SCREEN

}
