/*
 * Kotlin form of the GraphQL CardLayout enum, with four layouts plus an UNKNOWN__ fallback. Raw
 * strings are read through safeValueOf, and the schema EnumType lists only the four server values.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class CardLayout(val rawValue: String) {
    IMAGE_BOTTOM("IMAGE_BOTTOM"),
    IMAGE_CENTERED("IMAGE_CENTERED"),
    IMAGE_LEFT("IMAGE_LEFT"),
    IMAGE_TOP("IMAGE_TOP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            name = "CardLayout",
            values = listOf(
                    "IMAGE_BOTTOM",
                    "IMAGE_CENTERED",
                    "IMAGE_LEFT",
                    "IMAGE_TOP"
                )
        )

        /** All values except [UNKNOWN__]. */
        val knownEntries: List<CardLayout>
            get() = listOf(
                IMAGE_BOTTOM,
                IMAGE_CENTERED,
                IMAGE_LEFT,
                IMAGE_TOP
            )

        @kotlin.Deprecated(
            message = "Use knownEntries instead",
            replaceWith = kotlin.ReplaceWith("this.knownEntries"),
        )
        /**
         * Copies the list from knownEntries into a new array on each call.
         */
        fun knownValues(): kotlin.Array<it.mediaset.rtiuikitcore.type.CardLayout> = knownEntries.toTypedArray()

        /**
         * Returns UNKNOWN__ for any string that matches no rawValue exactly, such as "IMAGE_RIGHT"
         * or "image_top".
         */
        fun safeValueOf(rawValue: kotlin.String): CardLayout = CardLayout.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
