package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo

/*
    Additional info telling that the live preview stopped;
    isClosing tells whether it is being closed
 */
data class LivePreviewStop(val isClosing: Boolean) : GenericAdditionalInfo()
