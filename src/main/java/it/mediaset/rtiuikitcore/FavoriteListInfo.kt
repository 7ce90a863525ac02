/*
 * Carries a set of favorite keys; duplicate keys collapse into one.
 */
package it.mediaset.rtiuikitcore

data class FavoriteListInfo(
    val favoriteList: Set<String>
): AdditionalInfo()
