/*
 * Kotlin form of the GraphQL CharacterStatus enum, with six statuses plus an UNKNOWN__ fallback.
 * Each constant's rawValue is its own name. The schema EnumType and knownEntries both list only
 * the six server values.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class CharacterStatus(val rawValue: String) {
    AL_TELEVOTO("AL_TELEVOTO"),
    ELIMINATO("ELIMINATO"),
    IN_GARA("IN_GARA"),
    RITIRATO("RITIRATO"),
    SQUALIFICATO("SQUALIFICATO"),
    VINCITORE("VINCITORE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the six schema values; UNKNOWN__ is absent.
         */
        val type = EnumType(
            name = "CharacterStatus",
            values = listOf(
                    "AL_TELEVOTO",
                    "ELIMINATO",
                    "IN_GARA",
                    "RITIRATO",
                    "SQUALIFICATO",
                    "VINCITORE"
                )
        )

        /** All values except [UNKNOWN__]. */
        val knownEntries: List<CharacterStatus>
            get() = listOf(
                AL_TELEVOTO,
                ELIMINATO,
                IN_GARA,
                RITIRATO,
                SQUALIFICATO,
                VINCITORE
            )

        @kotlin.Deprecated(
            message = "Use knownEntries instead",
            replaceWith = kotlin.ReplaceWith("this.knownEntries"),
        )
        fun knownValues(): kotlin.Array<it.mediaset.rtiuikitcore.type.CharacterStatus> = knownEntries.toTypedArray()

        /**
         * A status string this build does not list, or one that differs only in case such as
         * "eliminato", maps to UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: kotlin.String): CharacterStatus = CharacterStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
