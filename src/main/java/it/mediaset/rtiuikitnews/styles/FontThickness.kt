/*
 * Four font weights, declared heaviest first.
 */
package it.mediaset.rtiuikitnews.styles

enum class FontThickness { BOLD, MEDIUM, REGULAR, LIGHT }
