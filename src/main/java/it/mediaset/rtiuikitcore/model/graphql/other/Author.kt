/*
 * Serializable data holder for an author's optional name, image and link.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class Author(
    val name: String?,
    val image: IImage?,
    val link: Link?
) : Serializable
