package it.mediaset.rtiuikitcore

data class WatchListInfo (
    val watchList : Set<String> // GUIDs in the user's watch list
) : AdditionalInfo()
