/*
 * Holds an optional label and an optional list of Ingredient entries.
 */
package it.elnelia.model.ddg

class IngredientsList {
    companion object {
        private const val TAG = "IngredientsList"
    }
    var ingredientsList: List<Ingredient>? = null
    var ingredientsLabel: String? = null
}
