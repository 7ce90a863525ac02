package it.mediaset.rtiuikitcore

/**
 * This enumeration defines sources for retrieving additional information for a RTI UI Kit item.
 */
enum class AdditionalInfoSource {

    /**
     * Retrieve information from internal mechanisms within the application
     */
    INTERNAL,

    /**
     * Retrieve information from external sources
     */
    EXTERNAL
}
