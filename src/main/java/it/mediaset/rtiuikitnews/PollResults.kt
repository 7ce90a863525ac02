/*
 * Carries poll results and their total vote count as additional info; either may be null.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo
import it.mediaset.rtiuikitcore.model.graphql.other.PollResult

data class PollResults(
    val results: List<PollResult>?,

    /**
     * numVotes di tutti gli items
     */
    val numVotes: Int?

) : GenericAdditionalInfo()
