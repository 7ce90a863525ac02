/*
 * Fixed set of six statuses; safeCharacterStatusOf maps strings onto these values.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

enum class CharacterStatus {
    AL_TELEVOTO,
    ELIMINATO,
    IN_GARA,
    RITIRATO,
    SQUALIFICATO,
    VINCITORE
}
