/*
 * Pairs an optional layout and variant, carried by Nav through its attributes property.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class NavAttributes (
    val layout: NavLayout?,
    val variant: NavVariant?,
    )
