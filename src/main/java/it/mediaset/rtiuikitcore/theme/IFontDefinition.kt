package it.mediaset.rtiuikitcore.theme

/**
 * Fonts of a theme (ThemeConfig.fonts); the UI kits extend it with their text styles.
 */
interface IFontDefinition
