/*
 * Holds a single visible flag as GenericAdditionalInfo, with a fixed identifier string in the
 * companion.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo

data class AnchorPlayerState(val visible: Boolean) : GenericAdditionalInfo() {
    companion object {
        val identifier = "AnchorPlayerState_IDENTIFIER"
    }
}
