/*
 * Poll events: Vote pairs a poll id with a list of option ids, and GetPollResults needs only the
 * id.
 */
package it.mediaset.rtiuikitnews.view.events

import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

interface PollEvent : CoreEvent {
    data class Vote(val pollId: String, val optionIds: List<String>) : PollEvent
    data class GetPollResults(val pollId: String) : PollEvent
}
