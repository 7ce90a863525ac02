/*
 * Adapts a flow collector so that each page emitted upstream reaches the wrapped collector as a
 * color schema, built by ColorSchema.withNullableOverridedNullValues from the page's schema and
 * the default theme's schema.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

// Maps each page to its color schema, filling missing values from the default theme.
internal class PageHostColorSchemaCollector<T>(private val collector: FlowCollector<ColorSchema>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be an IPage or null, since any other value throws a ClassCastException here.
        val page = value as IPage?
        val colorSchema = page?.pageMetadata?.colorSchema
        // Any failure reading the core singleton or its config falls back to no default theme.
        // Cancellation is rethrown so the collecting coroutine still stops.
        val defaultTheme = try {
            RTIUIKitCore.singleton().config.defaultTheme?.colorSchema
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val colorSchemaWithOverride = ColorSchema.withNullableOverridedNullValues(colorSchema, defaultTheme)
        collector.emit(colorSchemaWithOverride)
    }
}
