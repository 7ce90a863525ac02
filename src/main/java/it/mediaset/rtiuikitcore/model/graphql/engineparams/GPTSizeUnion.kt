package it.mediaset.rtiuikitcore.model.graphql.engineparams

/**
 * A GPT ad size: [GPTFixedSize] or [GPTNamedSize].
 */
interface GPTSizeUnion
