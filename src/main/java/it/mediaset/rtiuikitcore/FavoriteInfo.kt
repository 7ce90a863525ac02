/*
 * Carries one favorite flag, compared by value as data.
 */
package it.mediaset.rtiuikitcore

data class FavoriteInfo(
    val favorite: Boolean
): AdditionalInfo()
