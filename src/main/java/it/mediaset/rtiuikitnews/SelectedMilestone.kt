/*
 * Wraps one live update, possibly null, to pass along as additional info.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate

data class SelectedMilestone(val milestone: LiveUpdate?) : GenericAdditionalInfo()
