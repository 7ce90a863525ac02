/*
 * Pairs a nullable team name with a nullable logo of any type.
 */
package it.mediaset.rtiuikitnews.view.compose.card

private data class Team constructor(
    val name: String?,
    val logo: Any?
)
