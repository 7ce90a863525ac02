/*
 * Declares GlideClear, a GlideState subtype with no members.
 */
package it.mediaset.rtiuikitcore.view.common

class GlideClear  : GlideState
