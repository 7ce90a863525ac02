package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem

/**
 * Data structure to send information on the selected HY video item
 *
 * @param videoItem selected video item
 *
 */
data class VideoHighlightSelectedVideoItem(val videoItem: IPlayableItem): GenericAdditionalInfo()
