/*
 * Wraps a single boolean value as generic additional info.
 */
package it.mediaset.rtiuikitcore

data class BooleanInfo(val value: Boolean) : GenericAdditionalInfo()
