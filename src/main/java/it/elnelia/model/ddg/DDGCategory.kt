/*
 * Category model whose label and name default to empty, subcategories to null.
 */
package it.elnelia.model.ddg

class DDGCategory {
    var label: String? = ""
    var category_name: String? = ""
    var subCategories: DDGSubcategory? = null
}
