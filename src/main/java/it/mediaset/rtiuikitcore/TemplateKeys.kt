/*
 * Enumerates template kinds, each paired with the raw string it stands for.
 */
package it.mediaset.rtiuikitcore

enum class TemplateKeys(val raw: String) {
    VIDEO("video"),
    MOVIE("movie"),
    LIVE("live"),
    ARTICLE("article"),
    SERIES("series"),
    /**
     * Two raw values, here and for STATIONMETADATA, use camelCase; the rest are lowercase.
     */
    SERIESMETADATA("seriesMetadata"),
    STATION("station"),
    STATIONMETADATA("stationMetadata"),
    NEWS("news"),
    PHOTOGALLERY("photogallery"),
    CHARACTER("character"),
    STATICPAGE("staticpage")
}
