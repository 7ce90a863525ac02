/*
 * Carries IMA engine parameters as one EngineParamsUnion variant. Its cuepoints are a list of
 * integers, and custParams maps string keys to string values.
 */
package it.mediaset.rtiuikitcore.model.graphql.engineparams

data class IMAEngineParams(
    val cmsid: String?,
    val cuepoints: List<Int>?,
    val custParams: Map<String, String>?,
    val descriptionUrl: String?,
    val iu: String?,
    val vid: String?
) : EngineParamsUnion
