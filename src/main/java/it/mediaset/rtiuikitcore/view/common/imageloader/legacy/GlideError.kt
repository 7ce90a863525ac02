/*
 * Holds the error drawable shown after a failed load that has no image preview.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

class GlideError(val errorRes: Int) : GlideState
