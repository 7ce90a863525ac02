/*
 * Implements IColorsPalette with an empty body, declaring and overriding nothing.
 */
package it.mediaset.rtiuikitcore.theme

internal class EmptyPalette : IColorsPalette
