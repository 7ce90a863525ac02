/*
 * Logs the given appearing state under the same visibility-flow tag as the history log.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.utils.visibility.AppearingState

internal fun PlayerHolder.logAppearingState(
    appearingState: AppearingState
) {
    filteredLog("PlayerHolder::VisibilityPercentageFlow") { "$appearingState" }
}
