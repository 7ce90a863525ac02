/*
 * Lists three primary button size steps, from smallest to largest.
 */
package it.mediaset.rtiuikitnews.view.compose.common

enum class PrimaryButtonDimension(){
    X_SMALL,
    SMALL,
    MEDIUM
}
