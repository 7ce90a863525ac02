/*
 * Mutable holder for one ingredient's unit, quantity, name, tag and text; every field starts null.
 */
package it.elnelia.model.ddg

class Ingredient {
    companion object {
        private const val TAG = "Ingredient"
    }
    var unit: String? = null
    var quantity: String? = null
    var ingredient: String? = null
    var tag: String? = null
    var text: String? = null
}
