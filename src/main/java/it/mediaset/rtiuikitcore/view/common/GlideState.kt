/*
 * Sealed root of the image states, so a when over it can be exhaustive.
 */
package it.mediaset.rtiuikitcore.view.common

sealed interface GlideState
