package it.mediaset.rtiuikitcore.theme

/**
 * Image placeholders of a theme (ThemeConfig.placeHolders); the UI kits extend it with theirs.
 */
interface IPlaceHoldersDefinition
