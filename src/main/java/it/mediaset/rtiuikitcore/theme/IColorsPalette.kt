package it.mediaset.rtiuikitcore.theme

/**
 * Colour palette of a theme (ThemeConfig.palette); the UI kits extend it with their colours.
 */
interface IColorsPalette
