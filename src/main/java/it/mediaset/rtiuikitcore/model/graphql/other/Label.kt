/*
 * Mutable, serializable label data: text, two images, colours and background opacity, all
 * nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class Label(
    var id: String?,
    var type: String?,
    var title: String?,
    var imageUrl: String?,
    var imgLarge: IImage?,
    var imgSmall: IImage?,
    var subtitle: String?,
    var bgColor: String?,
    var bgOpacity: Float?,
    var textColor: String?
) : Serializable
