package it.mediaset.rtiuikitcore

/**
 * @property stationFilterId Station filter id, or null if there is none
 */
data class StationFilterInfo (
    val stationFilterId : String?,
    val source : AdditionalInfoSource
) : AdditionalInfo()
