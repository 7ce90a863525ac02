/*
 * Composes the body of a constraint layout that holds two horizontal lazy lists, a pager and a
 * selector, then schedules a ConstraintSetUpdate to run afterwards. Each lambda given to the
 * composer is kept and rebuilt only when one of its tracked inputs changes or nothing is stored
 * yet. The pager and the selector share selectedIndex, viewFactoryArguments and viewModel, so both
 * lists see the same selection. The pager reference must exist before the selector's constraints
 * are built, because those constraints capture it.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import kotlinx.coroutines.channels.Channel

/**
 * Passed as a two-argument function taking the composer and the change bits, so it can be used
 * directly as a content lambda.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val listItemsState: LazyListState,
    private val pagerSize: State<*>,
    private val selectedIndex: MutableState<Int>,
    private val itemViewModelFactories: State<*>,
    private val factoryHelper: FactoryHelper,
    private val viewFactoryArguments: CollectionViewFactoryArguments,
    private val viewModel: ListingCollectionViewModel,
    private val selectorItemsState: LazyListState,
    private val factory: SliderItemNewsCollectionViewModelFactory,
    private val colorSchema: State<ColorSchema?>,
    private val contentItems: State<List<IItem>>,
    private val dimension: State<*>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.i() is
        // true. For example, changed = 6 gives 6 and 3 = 2, so the outcome depends on i(), while
        // changed = 1 always runs the body.
        if ((changed and 0x3) != 0x2 || !composer.i()) {
            // Written on every run of the body; ConstraintLayoutMeasurePolicy reads this same
            // state during measurement.
            contentTracker.value = Unit
            val currentSource = compositionSource
            // Only an Unknown source is replaced, so a value that is already set is left as it is.
            if (currentSource.a == CompositionSource.Unknown) {
                currentSource.a = CompositionSource.Content
            }
            scope.d()
            composer.M(-831996892)
            // The created references belong to this same scope
            scope.c()
            val pagerRef = scope.b()
            val selectorRef = scope.b()
            val empty = Composer.Companion.a

            // These pager constraints come from a singleton with no inputs, so only the empty
            // check decides whether to store it.
            var pagerConstraints = composer.x()
            if (pagerConstraints == empty) {
                pagerConstraints = `SliderItemNewsCollectionViewModelFactory$DrawViewContent$1$3$1$1`.INSTANCE
                composer.q(pagerConstraints)
            }
            val pagerModifier = SizeKt.d(
                ConstraintLayoutScope.a(Modifier, pagerRef, pagerConstraints as Function1<ConstrainScope, Unit>),
                1f,
            )
            // Kotlin's `or` on Booleans does not short-circuit, so every check runs on every pass,
            // even after an earlier check has already returned true.
            val pagerChanged = composer.L(pagerSize) or composer.L(selectedIndex) or
                composer.L(itemViewModelFactories) or composer.z(factoryHelper) or
                composer.z(viewFactoryArguments) or composer.z(viewModel)
            var pagerContent = composer.x()
            if (pagerChanged || pagerContent == empty) {
                pagerContent = `SliderItemNewsCollectionViewModelFactory$DrawViewContent$1$3$2$1`(
                    pagerSize, factoryHelper, viewFactoryArguments, viewModel,
                    contentItems, selectedIndex, dimension, itemViewModelFactories,
                )
                composer.q(pagerContent)
            }
            // Pager items are spaced 16 dp apart, which matches the -16 dp offset used in
            // scrollToInitialIndex.
            LazyDslKt.b(
                pagerModifier, listItemsState, null, Arrangement.g(16f), null, null, false, null,
                pagerContent as Function1<LazyListScope, Unit>, composer, 24576, 492,
            )

            // The selector's constraints depend only on pagerRef, so they are rebuilt only when
            // that reference changes.
            val selectorConstraintsChanged = composer.L(pagerRef)
            var selectorConstraints = composer.x()
            if (selectorConstraintsChanged || selectorConstraints == empty) {
                selectorConstraints = `SliderItemNewsCollectionViewModelFactory$DrawViewContent$1$3$3$1`(pagerRef)
                composer.q(selectorConstraints)
            }
            val selectorModifier =
                ConstraintLayoutScope.a(Modifier, selectorRef, selectorConstraints as Function1<ConstrainScope, Unit>)
            // contentItems is not among these checks, so the stored SelectorItemsContent is reused
            // when the list changes and reads the list again each time it is invoked.
            val selectorChanged = composer.L(selectedIndex) or composer.z(factory) or
                composer.z(viewFactoryArguments) or composer.z(viewModel) or composer.L(colorSchema)
            var selectorContent = composer.x()
            if (selectorChanged || selectorContent == empty) {
                selectorContent = SelectorItemsContent(
                    contentItems, factory, viewFactoryArguments, viewModel, selectedIndex, colorSchema,
                )
                composer.q(selectorContent)
            }
            LazyDslKt.b(
                selectorModifier, selectorItemsState, null, Arrangement.g(12f), null, null, false, null,
                selectorContent as Function1<LazyListScope, Unit>, composer, 24576, 492,
            )
            composer.G()

            // Hands the new constraint set over once the composition is applied
            val updateChanged = composer.z(scope) or composer.z(channel)
            var constraintSetUpdate = composer.x()
            // Only scope and channel are checked, because start and end are state objects that are
            // read when the update runs.
            if (updateChanged || constraintSetUpdate == empty) {
                constraintSetUpdate = ConstraintSetUpdate(scope, start, end, channel)
                composer.q(constraintSetUpdate)
            }
            composer.s(constraintSetUpdate as Function0<Unit>)
        } else {
            composer.E()
        }
    }
}
