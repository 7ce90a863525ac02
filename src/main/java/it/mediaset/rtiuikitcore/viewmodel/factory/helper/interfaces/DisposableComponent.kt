/*
 * Declares a single disposal call whose tag argument is null when omitted.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces

interface DisposableComponent {
    fun dispose(tag: String? = null)
}
