/*
 * Gathers card callbacks whose parameters arrive as star-projected or erased types and are cast
 * back to their concrete types. That is why unchecked-cast warnings are suppressed for everything
 * here. The caption callback and the poll state update write into Compose MutableState objects
 * owned by their cards. The two link lookups scan annotated text for annotations tagged with a
 * title's index.
 */
@file:Suppress("UNCHECKED_CAST")

package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel

/*
 * The cards' text and button callbacks in named form, as the side-effect dispatcher runs them.
 */

/**
 * The gallery caption's layout callback: on the first layout only, records whether the caption
 * takes more than one line and tells [onMultiline].
 */
fun onCaptionTextLaidOut(onMultiline: Function0<*>, multilineText: MutableState<*>, result: TextLayoutResult) {
    // The state starts as null, which means the caption has not been measured yet.
    val multiline = multilineText as MutableState<Boolean?>
    // Later layouts, such as those after a recomposition or a resize, leave the value unchanged,
    // so onMultiline fires at most once while the value stays non-null. Example: a caption laid
    // out on 2 lines stores true, and one on 1 line stores false.
    if (multiline.value == null) {
        multiline.value = result.lineCount > 1
        onMultiline()
    }
}

/**
 * The gallery's fullscreen button: hands the new fullscreen flag to [callback].
 */
fun onGalleryFullscreenToggled(callback: Function1<*, *>, model: GalleryCardViewModel, fullscreen: Boolean) {
    (callback as (Boolean) -> Unit).invoke(fullscreen)
}

/**
 * The index of the first additional title whose link annotation (tagged with its index) lies
 * under the tapped [offset]; null when none does.
 */
fun findNewsLinkIndex(titles: List<*>, text: AnnotatedString, offset: Int): Int? =
    titles.indices.firstOrNull { index ->
        text.getStringAnnotations(tag = index.toString(), start = offset, end = offset).firstOrNull() != null
    }

/**
 * Moves the poll card to [newState], keeping the state it leaves in [previousState].
 */
internal fun updatePollState(state: MutableState<*>, previousState: MutableState<*>, newState: PollState) {
    (previousState as MutableState<PollState>).value = (state as MutableState<PollState>).value
    // previousState is written first. If the two assignments were swapped, previousState would
    // receive newState and the old state would be lost.
    state.value = newState
}

/**
 * The poll hub title's click: stops at the first additional title annotated at the tapped
 * [offset]; the tap has no other effect.
 */
fun onTitleTextClicked(model: PollHubCardViewModel, text: AnnotatedString, offset: Int) {
    // Annotation tags are the title indices as strings, so tag "0" is checked against the first
    // additional title. Because start and end both equal offset, only annotations whose range
    // covers that character match.
    model.cardAdditionalTitles.indices.forEach { index ->
        text.getStringAnnotations(tag = "$index", start = offset, end = offset).firstOrNull()?.also { return }
    }
}
