/*
 * Variant with no data; as a plain class, instances compare by identity.
 */
package it.mediaset.rtiuikitcore.view.common

internal class GlideProgress : GlideState
