package it.mediaset.rtiuikitcore.model.graphql.engineparams

/**
 * Engine parameters of an ad slot: [GPTEngineParams] or [IMAEngineParams].
 */
interface EngineParamsUnion
