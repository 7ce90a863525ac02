/*
 * Lists three poll display states: default, results and feedback.
 */
package it.mediaset.rtiuikitnews.view.compose.card

internal enum class PollState {
    DEFAULT,
    RESULTS,
    FEEDBACK
}
