/*
 * Applies each collected ColorSchema to an element as its theme template. Every emission switches
 * to the main dispatcher, so the element is updated on the main thread whatever thread emits, and
 * emit suspends until the update is done.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private class ThemeTemplateCollector<T>(private val element: Element<T>) :
    FlowCollector<ColorSchema> where T : ViewModel {

    override suspend fun emit(value: ColorSchema) {
        withContext(Dispatchers.Main) {
            element.applyThemeTemplate(value)
        }
    }

}
