/*
 * Five font families; the italics are separate entries.
 */
package it.mediaset.rtiuikitnews.styles

enum class FontType { UBUNTU, LATO, OUTFIT, UBUNTU_ITALIC, LATO_ITALIC }
