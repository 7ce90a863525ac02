package it.mediaset.rtiuikitcore.model

/**
 * Enumerates the editorial types that a card can have. [from] returns the type matching a raw
 * editorial type, or null if it is not recognized.
 */
enum class EditorialType(private val raw: String) {
    Movie("Movie"),
    FullEpisode("Full Episode"),
    Clip("Clip"),
    Extra("Extra"),
    Promo("Promo"),
    Preview("Anticipazioni"),
    Summary("Riassunti"),
    Trailer("Trailer");

    companion object {
        /**
         * Keyed by the raw string, not the enum name, so "Full Episode" and "Anticipazioni"
         * resolve; a duplicate raw value would keep only the last constant.
         */
        private val RAW_MAP: MutableMap<String, EditorialType> = mutableMapOf<String, EditorialType>().apply {
            values().forEach { put(it.raw, it) }
        }

        /**
         * A null or unknown raw value, including different casing, yields null because the map
         * lookup is exact.
         */
        fun from(raw: String?): EditorialType? {
            return RAW_MAP[raw]
        }
    }
}
