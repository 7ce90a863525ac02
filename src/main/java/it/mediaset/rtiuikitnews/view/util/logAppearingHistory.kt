/*
 * Logs the recorded visibility-percentage history in its string form under the PlayerHolder
 * visibility-flow tag.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.utils.History
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibilityPercentage

internal fun PlayerHolder.logAppearingHistory(
    composableVisibilityHistory: History<ComposableVisibilityPercentage?>
) {
    filteredLog("PlayerHolder::VisibilityPercentageFlow") { "$composableVisibilityHistory" }
}
