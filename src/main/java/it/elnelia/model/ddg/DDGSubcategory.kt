package it.elnelia.model.ddg

/**
 * Label and category name of a subcategory
 */
class DDGSubcategory {
	/**
	 * Both fields default to empty text but may be set to null.
	 */
	var label: String? = ""
	var category_name: String? = ""
}
