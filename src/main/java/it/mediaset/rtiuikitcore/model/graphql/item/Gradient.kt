package it.mediaset.rtiuikitcore.model.graphql.item

import java.io.Serializable

/**
 * Gradient colors and angle.
 *
 * @property startColor The start color of the gradient.
 * @property endColor The end color of the gradient.
 * @property angle The angle for the gradient colors.
 */
data class Gradient(val startColor: String?, val endColor: String?, val angle: Int?) :
    Serializable
