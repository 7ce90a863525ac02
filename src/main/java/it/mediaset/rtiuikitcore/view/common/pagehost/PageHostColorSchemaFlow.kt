/*
 * Turns a flow of nullable pages into a flow of color schemas. Each collect re-collects upstream
 * through a fresh PageHostColorSchemaCollector, giving one schema per page.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageHostColorSchemaFlow(private val upstream: Flow<IPage?>): Flow<ColorSchema> {
    override suspend fun collect(collector: FlowCollector<ColorSchema>) = upstream.collect(PageHostColorSchemaCollector(collector))
}
