/*
 * Extra info holding a set of poll strings, so duplicates collapse.
 */
package it.mediaset.rtiuikitcore

data class PollListInfo(
    val pollList: Set<String>
) : AdditionalInfo()
