/*
 * Carries the text of a new comment as GenericAdditionalInfo.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo

data class CommentsNewText(val text: String) : GenericAdditionalInfo()
