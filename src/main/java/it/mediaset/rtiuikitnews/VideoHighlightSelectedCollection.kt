package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo

/**
 * Data structure to send information on the selected HY collection
 *
 * @param collectionId selected collection identifier
 *
 */
data class VideoHighlightSelectedCollection(val collectionId: String?): GenericAdditionalInfo()
