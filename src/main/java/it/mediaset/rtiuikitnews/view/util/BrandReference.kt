/*
 * Maps brand strings, ignoring case, to a fixed set of enum constants whose reference is the
 * lowercase key, with DEFAULT as the fallback.
 */
package it.mediaset.rtiuikitnews.view.util

enum class BrandReference(var reference: String) {
    SPORT_MEDIASET("sportmediaset"),
    METEO("meteo"),
    TGCOM24("tgcom24"),
    COVER_GIRL("covergirl"),
    RED("red"),
    DRIVE_UP("driveup"),
    DEFAULT("");

    fun getBrandReference() = reference

    companion object {
        // Unknown values map to DEFAULT, which then carries the original value as its reference
        fun toBrandReference(value: String?): BrandReference = with(value?.lowercase()) {
            when (this) {
                SPORT_MEDIASET.reference ->  SPORT_MEDIASET
                METEO.reference -> METEO
                TGCOM24.reference -> TGCOM24
                COVER_GIRL.reference -> COVER_GIRL
                RED.reference -> RED
                DRIVE_UP.reference -> DRIVE_UP
                else -> DEFAULT.also { it.reference = value ?: "" }

            }

        }
    }
}
