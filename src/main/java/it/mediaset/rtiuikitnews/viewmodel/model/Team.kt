/*
 * Holds a team's name, logo and optional logo click action.
 */
package it.mediaset.rtiuikitnews.viewmodel.model

data class Team(
    val name: String?,
    val logo: Any?,
    val onLogoClick: (() -> Unit)?,
)
