/*
 * Holds a country, a flag and two lambdas evaluated per call; equality compares the lambda
 * objects, not their results.
 */
package it.mediaset.rtiuikitcore

data class ForeignUser(
    val country: String,
    val isUserMediasetItalia: Boolean,
    val isForeignUser: () -> Boolean,
    val isInTheSameGeographicArea: (String) -> Boolean
)
