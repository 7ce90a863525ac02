/*
 * Carries a player failure plus an optional title, message and code for logging.
 */
package it.mediaset.rtiuikitcore.view

data class RemotePlayerErrorData(
    val error: Throwable,
    val errorTitle: String?,
    val errorMessage: String?,
    val errorCode: String?
)
