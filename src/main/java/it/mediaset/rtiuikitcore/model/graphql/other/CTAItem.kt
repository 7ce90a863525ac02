/*
 * Wraps an optional link; the type allows it to be null.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class CTAItem(
    val link: Link?
)
