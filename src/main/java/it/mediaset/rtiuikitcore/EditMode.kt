/*
 * Carries whether edit mode is on, compared by value.
 */
package it.mediaset.rtiuikitcore

data class EditMode(val editModeEnabled: Boolean): AdditionalInfo()
