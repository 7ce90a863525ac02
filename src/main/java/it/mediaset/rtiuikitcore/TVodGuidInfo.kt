/*
 * Carries TVOD GUIDs mapped to Long values as additional info.
 */
package it.mediaset.rtiuikitcore

data class TVodGuidInfo(
    val tvodGuids: Map<String, Long>,
) : AdditionalInfo()
