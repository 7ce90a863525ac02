/*
 * Contract for playable items: on top of IItem it exposes rights, card player and eyelet, guid,
 * channel labels, advertising context, call sign and cast permission, all nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql.util

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference

interface IPlayableItem: IItem {
    // Common to all playables
    val contentRight: String?
    val cardPlayer: CardPlayer?
    val cardEyelet: String?
    val channelRight: String?
    val guid: String?
    val channelLabels: List<LabelReference>?
    val advContext: ItemAdvContext?

    val callSign: String?
    val castAllowed: Boolean?
}
