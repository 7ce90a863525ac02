package it.mediaset.rtiuikitcore.model.graphql

/**
 * A paragraph of an article body (text, image, video, poll, quote...), as built by
 * ItemParagraphDeserializer.
 */
interface IItemParagraph
