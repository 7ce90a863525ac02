/*
 * Immutable value type; title has no default and must always be given, while items defaults to
 * empty.
 */
package it.elnelia.model.high_classes

data class Space (val id : String = "",
                 val title : String?,
                 val isTitleShown: Boolean = false,
                 val type : String = "",
                 val branded : Boolean = false,
                 val brandedUrl : String = "",
                 val items: List<Box> = listOf())
