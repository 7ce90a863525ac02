/*
 * Image-loading state that carries a drawable resource id as its placeholder.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.annotation.DrawableRes

internal class GlidePlaceHolder(
    @DrawableRes val placeHolderRes: Int
) : GlideState
