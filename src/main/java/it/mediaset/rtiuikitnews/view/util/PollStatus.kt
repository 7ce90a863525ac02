/*
 * Parses poll status strings case-insensitively into OPEN, CLOSED or UNKNOWN.
 */
package it.mediaset.rtiuikitnews.view.util

enum class PollStatus(private var status: String) {
    OPEN("open"),
    CLOSED("closed"),
    UNKNOWN("")
    ;

    val pollStatus: String
        get() = status

    companion object {
        fun toPollStatus(value: String?): PollStatus {
            return when (value?.lowercase()) {
                OPEN.pollStatus -> OPEN
                CLOSED.pollStatus -> CLOSED
                else -> {
                    // UNKNOWN is one shared instance, so its status becomes the last unmatched
                    // input with its case kept (e.g. "Pending"); a null input stores an empty
                    // string.
                    UNKNOWN.status = value ?: ""
                    UNKNOWN
                }
            }
        }
    }
}
