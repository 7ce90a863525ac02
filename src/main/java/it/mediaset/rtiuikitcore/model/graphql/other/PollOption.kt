/*
 * Describes one poll choice by id and label, optionally with an image or a playable video item.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import java.io.Serializable

data class PollOption(
    val id: String?,
    val label: String?,
    val mediaImage: IImage?,
    val mediaVideoItem: IPlayableItem?
) : Serializable
