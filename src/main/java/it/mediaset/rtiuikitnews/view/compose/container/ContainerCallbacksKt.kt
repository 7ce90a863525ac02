@file:Suppress("UNCHECKED_CAST")

package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.ui.layout.LayoutCoordinates
import it.mediaset.rtiuikitnews.view.util.Comment

/*
 * The containers' callbacks in named form, as the side-effect dispatcher runs them.
 */

/**
 * A reply typed under [comment]: hands the comment and the text to [onSubmit].
 */
fun onCommentTextSubmitted(onSubmit: Function2<*, *, *>, comment: Comment.TopLevel, text: String) {
    (onSubmit as (Comment.TopLevel, String) -> Unit).invoke(comment, text)
}

/**
 * A live update card laid out: reports its update and its coordinates to [onGlobalCardPosition].
 */
fun reportGlobalPosition(onGlobalCardPosition: Function2<*, *, *>, bundle: LiveUpdateBundle, coordinates: LayoutCoordinates) {
    (onGlobalCardPosition as (Any?, LayoutCoordinates) -> Unit).invoke(bundle.liveUpdate, coordinates)
}
