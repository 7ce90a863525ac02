/*
 * Gives a GPTSizeUnion variant named only by a nullable string value.
 */
package it.mediaset.rtiuikitcore.model.graphql.engineparams

data class GPTNamedSize(val value: String?) : GPTSizeUnion
