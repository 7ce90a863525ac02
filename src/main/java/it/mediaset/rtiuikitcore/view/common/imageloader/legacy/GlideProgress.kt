/*
 * Starting state when no placeholder is set; the loader shows a small centred spinner.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

class GlideProgress : GlideState
