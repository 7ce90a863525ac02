/*
 * Holds the placeholder drawable, the starting state when one is set, restored when the load is
 * cleared.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

class GlidePlaceHolder(val placeHolderRes: Int) : GlideState
