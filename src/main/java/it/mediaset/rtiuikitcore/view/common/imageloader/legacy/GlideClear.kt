/*
 * Marks a cleared or failed load with no drawable; the loader then draws an empty Box.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

class GlideClear : GlideState
