package it.mediaset.rtiuikitcore.repo.antitampering

/**
 * A sealed class representing the result of the attestation process.
 *
 * This class models both successful and erroneous outcomes in a type-safe manner.
 *
 * @param T The type of data returned on success.
 */
sealed class AtsResult<out T> {

    /**
     * Represents a successful result containing the data of type [T].
     */
    data class Success<T>(
        val data: T,
    ) : AtsResult<T>()

    /**
     * Represents an error result with a descriptive [message] and an [errorCode]
     * indicating the type or source of the error.
     */
    data class Error(
        val errorCode: Int,
        val message: String,
    ) : AtsResult<Nothing>()

    /**
     * Represents a network error result.
     */
    object NetworkError : AtsResult<Nothing>()

}
