/*
 * Holds whether an accordion milestone is open, as GenericAdditionalInfo.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo

data class AccordionMilestoneState(val isOpen: Boolean) : GenericAdditionalInfo()
