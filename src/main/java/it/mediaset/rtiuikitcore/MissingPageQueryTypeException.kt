package it.mediaset.rtiuikitcore

/**
 * An exception class raised when finds that the query is missing
 */
class MissingPageQueryTypeException : Exception(
    "Missing query for content"
)
