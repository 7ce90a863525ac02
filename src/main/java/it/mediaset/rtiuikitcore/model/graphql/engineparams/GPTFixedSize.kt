/*
 * Gives a GPTSizeUnion variant as a nullable height and width pair.
 */
package it.mediaset.rtiuikitcore.model.graphql.engineparams

data class GPTFixedSize(
    val height: Int?,
    val width: Int?
) : GPTSizeUnion
