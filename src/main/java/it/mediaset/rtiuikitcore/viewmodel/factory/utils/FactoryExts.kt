/*
 * Works on a pool of view model factories. The kind filters pick out the factories of one type.
 * argumentsFor is the single test of whether a factory takes a model: it checks the factory's
 * kind, the arguments the factory generates and canCreateViewModel. firstFactoryAndViewModel walks
 * the pool in order and keeps the first view model built; tryCreateViewModel, tryDrawView and
 * getFlattenComposableContentListFlow all rely on it. The drawing paths then ask the chosen
 * factory for draw arguments and draw through it as a DrawFactory.
 */
@file:JvmName("FactoryExtsKt")
@file:Suppress("UNCHECKED_CAST")

package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.view.Element
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/*
 * Helpers over a pool of view model factories: the factories of one kind, the first factory that
 * recognises a model, and drawing a model through it.
 */

val List<ViewModelFactory<*, *, *>>.itemViewModelFactories: List<ItemViewModelFactory<*>>
    get() = filterIsInstance<ItemViewModelFactory<*>>()

/**
 * Each read filters the pool again into a new list that keeps pool order and only factories of
 * that kind.
 */
val List<ViewModelFactory<*, *, *>>.collectionViewModelFactories: List<CollectionViewModelFactory<*>>
    get() = filterIsInstance<CollectionViewModelFactory<*>>()

val List<ViewModelFactory<*, *, *>>.sectionViewModelFactories: List<SectionViewModelFactory<*>>
    get() = filterIsInstance<SectionViewModelFactory<*>>()

val List<ViewModelFactory<*, *, *>>.areaContainerViewModelFactories: List<AreaContainerViewModelFactory<*>>
    get() = filterIsInstance<AreaContainerViewModelFactory<*>>()

val List<ViewModelFactory<*, *, *>>.genericModelFactories: List<GenericModelFactory<*, *, *>>
    get() = filterIsInstance<GenericModelFactory<*, *, *>>()

/**
 * The property getters above already compile to getXxx methods on the JVM, so these functions need
 * other JVM names to avoid a clashing signature; Java callers use the names ending in Of.
 */
@JvmName("itemViewModelFactoriesOf")
fun List<ViewModelFactory<*, *, *>>.getItemViewModelFactories(): List<ItemViewModelFactory<*>> = itemViewModelFactories

@JvmName("collectionViewModelFactoriesOf")
fun List<ViewModelFactory<*, *, *>>.getCollectionViewModelFactories(): List<CollectionViewModelFactory<*>> = collectionViewModelFactories

@JvmName("sectionViewModelFactoriesOf")
fun List<ViewModelFactory<*, *, *>>.getSectionViewModelFactories(): List<SectionViewModelFactory<*>> = sectionViewModelFactories

@JvmName("areaContainerViewModelFactoriesOf")
fun List<ViewModelFactory<*, *, *>>.getAreaContainerViewModelFactories(): List<AreaContainerViewModelFactory<*>> = areaContainerViewModelFactories

@JvmName("genericModelFactoriesOf")
fun List<ViewModelFactory<*, *, *>>.getGenericModelFactories(): List<GenericModelFactory<*, *, *>> = genericModelFactories

/**
 * Whether the factory is of the kind that builds view models for [model]; generic factories take
 * any model and decide in canCreateViewModel.
 */
private fun ViewModelFactory<*, *, *>.acceptsModel(model: Any): Boolean = when (this) {
    is ItemViewModelFactory<*> -> model is IItem
    is CollectionViewModelFactory<*> -> model is ICollection
    is SectionViewModelFactory<*> -> model is SectionInterface
    is AreaContainerViewModelFactory<*> -> model is AreaContainerInterface
    is GenericModelFactory<*, *, *> -> true
}

/**
 * The factory's own arguments built from [arguments], when the factory accepts [model] and can
 * create a view model for it; null otherwise.
 */
private fun ViewModelFactory<*, *, *>.argumentsFor(
    factoryPool: List<ViewModelFactory<*, *, *>>,
    model: Any,
    arguments: ViewModelFactoryArguments
): ViewModelFactoryArguments? {
    // The kind check runs first, so an item factory is never asked about a section model.
    if (!acceptsModel(model)) return null
    // A factory that can't build its own arguments from the caller's arguments declines the model.
    val factoryArguments = generateViewModelArguments(arguments) ?: return null
    // The cast is unchecked; the kind check above is what keeps the model and the factory's types
    // matched.
    val factory = this as ViewModelFactory<Any, *, ViewModelFactoryArguments>
    // The whole pool is passed to canCreateViewModel together with the generated arguments.
    return factoryArguments.takeIf { factory.canCreateViewModel(factoryPool, model, it) }
}

/**
 * True when a factory of the pool can create a view model for [model].
 */
fun List<ViewModelFactory<*, *, *>>.isModelRecognized(model: Any?, arguments: ViewModelFactoryArguments): Boolean =
    model != null && any { it.argumentsFor(this, model, arguments) != null }

/**
 * The view model built by the first factory of the pool that recognises [model].
 */
fun List<ViewModelFactory<*, *, *>>.tryCreateViewModel(holder: Any?, args: ViewModelFactoryArguments): ViewModel? =
    firstFactoryAndViewModel(holder, args)?.second

/**
 * Pairs the winning factory with its view model, so the drawing paths use the same factory that
 * built it.
 */
private fun List<ViewModelFactory<*, *, *>>.firstFactoryAndViewModel(
    model: Any?,
    arguments: ViewModelFactoryArguments
): Pair<ViewModelFactory<*, *, *>, ViewModel>? {
    // A null model matches no factory.
    model ?: return null
    // Pool order decides. A factory that accepts the model but whose createViewModel returns null
    // does not end the search; the next factory is tried. With a pool [A, B] where A gives null,
    // B's view model is returned.
    return firstNotNullOfOrNull { factory ->
        factory.argumentsFor(this, model, arguments)?.let { factoryArguments ->
            (factory as ViewModelFactory<Any, ViewModel, ViewModelFactoryArguments>)
                .createViewModel(model, factoryArguments)
                ?.let { factory to it }
        }
    }
}

/**
 * The draw arguments that the factory builds from those given by [viewFactoryArguments].
 */
private fun ViewModelFactory<*, *, *>.viewArgumentsFor(
    viewFactoryArguments: (ViewModelFactory<*, *, *>) -> ViewFactoryArguments?
): ViewFactoryArguments? {
    // Every factory in the pool must also be a DrawFactory, or this cast throws
    // ClassCastException.
    val drawFactory = this as DrawFactory<*, *>
    // The caller's function may return null for this factory, which leaves it with no draw
    // arguments.
    return viewFactoryArguments(this)?.let { drawFactory.generateViewArguments(it) }
}

/**
 * Draws [model] with the first factory of the pool that recognises it. Returns false, drawing
 * nothing, when no factory builds a view model or draw arguments for it.
 */
@Composable
fun List<ViewModelFactory<*, *, *>>.tryDrawView(
    factoryHelper: FactoryHelper,
    modifier: Modifier?,
    model: Any,
    viewModelFactoryArguments: ViewModelFactoryArguments,
    viewFactoryArguments: (ViewModelFactory<*, *, *>) -> ViewFactoryArguments?,
    viewProvider: ViewProvider?,
    clickForAction: Boolean = false,
    isEnabled: Boolean = false
): Boolean {
    val factoryPool = this
    // Keyed only on the pool, the model and the arguments, so a new viewFactoryArguments lambda
    // alone does not rebuild the view model or the draw arguments.
    val drawable = remember(factoryPool, model, viewModelFactoryArguments) {
        factoryPool.firstFactoryAndViewModel(model, viewModelFactoryArguments)?.let { (factory, viewModel) ->
            factory.viewArgumentsFor(viewFactoryArguments)?.let { Triple(factory, viewModel, it) }
        }
    } ?: return false
    val (factory, viewModel, viewArguments) = drawable
    val drawFactory = factory as DrawFactory<ViewModel, ViewFactoryArguments>
    FactoryNameContent(drawFactory, model, viewArguments, factory) {
        // Only composable and view draw factories draw; any other kind of DrawFactory draws
        // nothing here.
        when (drawFactory) {
            is ComposableDrawFactory<*, *> ->
                (drawFactory as ComposableDrawFactory<ViewModel, ViewFactoryArguments>)
                    .DrawViewContent(factoryPool, modifier ?: Modifier, viewModel, viewArguments, factoryHelper)
            is ViewDrawFactory<*, *> ->
                (drawFactory as ViewDrawFactory<ViewModel, ViewFactoryArguments>)
                    .DrawAsComposable(factoryPool, modifier ?: Modifier, viewModel, viewArguments, factoryHelper)
            else -> Unit
        }
    }.Content()
    // True once a factory and draw arguments were found, whichever branch ran.
    return true
}

/**
 * The composable contents of [model], drawn by the first factory of the pool that recognises it
 * (one entry, or the flattened children of a composed container); an empty list when no factory
 * does.
 */
suspend fun List<ViewModelFactory<*, *, *>>.getFlattenComposableContentListFlow(
    factoryHelper: FactoryHelper,
    modifier: Modifier,
    model: Any,
    viewModelFactoryArguments: ViewModelFactoryArguments,
    viewFactoryArguments: (ViewModelFactory<*, *, *>) -> ViewFactoryArguments?
): Flow<List<@Composable () -> Unit>> {
    // Not remembered: each call searches the pool and builds a new view model.
    val (factory, viewModel) = firstFactoryAndViewModel(model, viewModelFactoryArguments)
        ?: return flowOf(emptyList())
    // A factory that built a view model but gives no draw arguments yields an empty list; later
    // factories in the pool are not tried.
    val viewArguments = factory.viewArgumentsFor(viewFactoryArguments) ?: return flowOf(emptyList())
    val drawFactory = factory as DrawFactory<ViewModel, ViewFactoryArguments>
    // propagateDrawInfo receives the model and the draw arguments before the content flow is
    // requested.
    drawFactory.propagateDrawInfo(model, viewArguments)
    return drawFactory.getFlattenComposableContentListFlow(this, modifier, viewModel, viewArguments, factoryHelper)
}

/**
 * The composable contents of [areaContainerItem] as the page column draws them, given a page's generic
 * arguments: the area container factory's own, from the page of [arguments] and the host of the
 * [viewFactoryFunction]'s arguments (a helper of that host when [factoryHelper] is null).
 */
suspend fun List<ViewModelFactory<*, *, *>>.getFlattenComposableContentListFlow(
    factoryHelper: FactoryHelper?,
    modifier: Modifier,
    areaContainerItem: AreaContainerInterface,
    arguments: GenericModelFactoryArguments,
    viewFactoryFunction: (ViewModelFactory<*, *, *>) -> ViewFactoryArguments?
): Flow<List<@Composable () -> Unit>> {
    // The host comes from the first factory in the pool, so an empty pool, or null arguments for
    // that factory, gives an empty list. The lambda passed on ignores which factory asks, so that
    // one host serves every factory.
    val host = firstOrNull()?.let(viewFactoryFunction)?.host ?: return flowOf(emptyList())
    // Passes the area container arguments built from the page to the general overload; when no
    // helper is given, a new FactoryHelper over the host is made.
    return getFlattenComposableContentListFlow(factoryHelper ?: FactoryHelper(host), modifier, areaContainerItem,
        AreaContainerViewModelFactoryArguments(arguments.page), { AreaContainerViewFactoryArguments(arguments.page, areaContainerItem, host) })
}

/**
 * Dispose effect of a factory helper registered under [parentFactoryHelper]: on dispose the helper
 * is disposed and detached from its parent.
 */
fun registerHelperDisposeEffect(
    factoryHelper: FactoryHelper,
    parentFactoryHelper: FactoryHelper?,
    scope: DisposableEffectScope
): DisposableEffectResult = FactoryHelperDisposeEffect(factoryHelper, parentFactoryHelper)

/**
 * Dispose effect of a factory helper registered while drawing a view: as [registerHelperDisposeEffect].
 */
fun registerHelperDisposeEffectForDraw(
    factoryHelper: FactoryHelper,
    parentFactoryHelper: FactoryHelper?,
    scope: DisposableEffectScope
): DisposableEffectResult = FactoryHelperDisposeEffect(factoryHelper, parentFactoryHelper)

/**
 * Dispose effect of an element hosted in composition: the element is disposed with it.
 */
fun disposeElementEffect(element: Element<*>, scope: DisposableEffectScope): DisposableEffectResult = ElementDisposable(element)

/**
 * Dispose effect of an element drawn as a view: as [disposeElementEffect].
 */
fun disposeDrawnElementEffect(element: Element<*>, scope: DisposableEffectScope): DisposableEffectResult = ElementDisposable(element)
