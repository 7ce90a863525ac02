/*
 * Wraps several possibly null ingredient lists as one paragraph, typed as IItemParagraph.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph

class IngredientsListsParagraph(
    val ingredientsLists: List<IngredientsList>?
) : IItemParagraph
