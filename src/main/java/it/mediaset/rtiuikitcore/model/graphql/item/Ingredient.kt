/*
 * Models one ingredient as three nullable strings, keeping quantity and unit as text rather than
 * numbers.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import java.io.Serializable

class Ingredient(
    val name: String?,
    val quantity: String?,
    val unit: String?
): Serializable
