/*
 * Gives Java callers the extension below as a static method on a class named CharacterStatusKt.
 */
@file:JvmName("CharacterStatusKt")

package it.mediaset.rtiuikitcore.model.graphql.other

/**
 * Only exact uppercase names match; null, unknown or lowercase input such as "vincitore" falls
 * back to IN_GARA.
 */
fun String?.safeCharacterStatusOf(): CharacterStatus {
    return when (this) {
        "SQUALIFICATO" -> CharacterStatus.SQUALIFICATO
        "RITIRATO" -> CharacterStatus.RITIRATO
        "VINCITORE" -> CharacterStatus.VINCITORE
        "AL_TELEVOTO" -> CharacterStatus.AL_TELEVOTO
        "ELIMINATO" -> CharacterStatus.ELIMINATO
        else -> CharacterStatus.IN_GARA
    }
}
