/*
 * Groups ingredients under an optional title; it serializes because Ingredient is Serializable
 * too.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import java.io.Serializable

class IngredientsList(
    val title: String?,
    val ingredients: List<Ingredient>?
) : Serializable
