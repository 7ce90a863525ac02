/*
 * Carries a height that may be null, compared by value.
 */
package it.mediaset.rtiuikitcore

data class ElementHeight(val height: Int?): AdditionalInfo()
