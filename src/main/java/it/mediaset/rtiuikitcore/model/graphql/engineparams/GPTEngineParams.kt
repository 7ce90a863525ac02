/*
 * Carries GPT engine parameters as one EngineParamsUnion variant, with each size taken from the
 * GPTSizeUnion variants.
 */
package it.mediaset.rtiuikitcore.model.graphql.engineparams

data class GPTEngineParams(
    val iu: String?,
    val sizes: List<GPTSizeUnion>?,
    val targeting: Map<String, String>?
) : EngineParamsUnion
