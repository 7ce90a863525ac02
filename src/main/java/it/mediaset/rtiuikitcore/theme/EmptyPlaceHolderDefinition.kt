/*
 * Implements IPlaceHoldersDefinition with an empty constructor and body, overriding nothing.
 */
package it.mediaset.rtiuikitcore.theme

internal class EmptyPlaceHolderDefinition() : IPlaceHoldersDefinition
