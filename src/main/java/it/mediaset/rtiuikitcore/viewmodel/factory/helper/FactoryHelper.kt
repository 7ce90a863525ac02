/*
 * Gives factory-built components a shared color schema and state bundle, and lets them be disposed
 * together. Each value sits in a replaying shared flow. Linking to a parent or other helper either
 * mirrors that helper's flows by collecting them in a coroutine scope, or, when no scope is known,
 * copies their current values once. Disposable components live in a tagged list, and dispose(tag)
 * releases only the entries stored under that tag. Registration and disposal errors are logged,
 * not thrown.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.helper

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.findActivity
import it.mediaset.rtiuikitcore.utils.removeSafeIf
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces.DisposableComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FactoryHelper(private val host: PageHost): DisposableComponent {

    companion object {

        /**
         * Stored in place of a null tag, so no stored tag is ever null and dispose(null) matches
         * no entry.
         */
        const val DISPOSABLE_TAG_NONE = "__DISPOSABLE_TAG_NONE__"

        /**
         * Registers [disposableComponent] on [helper] under [tag] (or no tag).
         */
        @JvmStatic
        fun addDisposableComponentWithTag(helper: FactoryHelper, disposableComponent: DisposableComponent, tag: String?) {
            // Appends without checking for duplicates, so the same component can be registered
            // more than once.
            helper._disposableComponentTagList.add(DisposableComponentTagWrapper(disposableComponent, tag ?: DISPOSABLE_TAG_NONE))
        }
    }

    private var compositionScope: CoroutineScope? = null
    /**
     * With replay 1 and DROP_OLDEST the buffer keeps only the latest value, so emit never suspends
     * and tryEmit always succeeds.
     */
    val colorSchemaFlow: MutableSharedFlow<ColorSchema?> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val stateBundleFlow: MutableSharedFlow<ElementStateBundle?> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val _disposableComponentTagList: MutableList<DisposableComponentTagWrapper> = mutableListOf()

    data class DisposableComponentTagWrapper(
        val disposableComponent: DisposableComponent,
        val tag: String
    )

    fun addDisposableComponent(disposableComponent: DisposableComponent, tag: String? = null) = safeExec {

        addDisposableComponentWithTag(this, disposableComponent, tag)
    }

    fun applyManageFlowUpdates(otherFactoryHelper: FactoryHelper, compositionScope: CoroutineScope? = null): FactoryHelper {

        this.manageFlowUpdates(otherFactoryHelper, compositionScope)
        return this
    }

    override fun dispose(tag: String?) = safeExec {

        // Matches are copied out and removed from the registry before any of them is disposed, so
        // disposal iterates a separate list.
        val matchingWrapperList = _disposableComponentTagList.filter { it.tag == tag }
        val matchingDisposableComponentList = matchingWrapperList.map { it.disposableComponent }
        _disposableComponentTagList.removeAll { it.tag == tag }
        matchingDisposableComponentList.forEach { it.dispose() }
    }

    /**
     * Reads the replay cache, which is empty until the first emission, so this is null before
     * then.
     */
    val colorSchema: ColorSchema? get() = colorSchemaFlow.replayCache.firstOrNull()

    val coreEventHandler: (CoreEvent) -> Unit get() = host.eventPropagationHandlerHelper.coreEventHandler

    /**
     * Returns a copy, so callers cannot change the registry through it.
     */
    val disposableComponentList: List<DisposableComponent> get() = _disposableComponentTagList.map { it.disposableComponent }.toList()

    val stateBundle: ElementStateBundle? get() = stateBundleFlow.replayCache.firstOrNull()

    /**
     * The child is registered on the parent without a tag, so it sits under DISPOSABLE_TAG_NONE.
     * With a null parent nothing is linked.
     */
    fun registerAsChildForDisposableComponentPropagation(parentFactoryHelper: FactoryHelper?, compositionScope: CoroutineScope? = null): FactoryHelper {

        parentFactoryHelper?.let {

            it.addDisposableComponent(this)
            this.manageFlowUpdates(parentFactoryHelper, compositionScope)
        }
        return this
    }

    @Composable
    fun rememberColorSchema(): State<ColorSchema?> {

        // Starts from the cached value, so the first frame shows the latest known schema instead
        // of null.
        return colorSchemaFlow.collectAsState(initial = colorSchema)
    }

    @Composable
    fun rememberStateBundle(): State<ElementStateBundle?> {

        return stateBundleFlow.collectAsState(initial = stateBundle)
    }

    @Composable
    fun rememberViewProvider(): ViewProvider? {

        val context = LocalContext.current

        // With no keys, the lookup runs once for this composition slot and is not repeated if the
        // context changes.
        return remember {
            getViewProvider(context = context)
        }
    }

    fun removeDisposableComponent(disposableComponent: DisposableComponent) = safeExec {

        // Drops every entry holding this component, whatever its tag, without calling dispose on
        // it.
        _disposableComponentTagList.removeSafeIf { it.disposableComponent == disposableComponent }
    }

    fun applyManageFlowUpdates(compositionScope: CoroutineScope, colorSchemaFlow: Flow<ColorSchema?>, stateBundleFlow: Flow<ElementStateBundle?>): FactoryHelper {

        this.manageFlowUpdates(compositionScope, colorSchemaFlow, stateBundleFlow)
        return this
    }

    private fun getViewProvider(context: Context): ViewProvider? {

        // Returns null when no activity is found or when the provider lookup throws.
        context.findActivity()?.let { activity ->

            return try {

                RTIUIKitCore.singleton().viewProvider(activity)
            } catch (exception: Throwable) {

                null
            }
        }
        return null
    }

    private fun manageFlowUpdates(compositionScope: CoroutineScope, colorSchemaFlow: Flow<ColorSchema?>, stateBundleFlow: Flow<ElementStateBundle?>) {

        // Saved so that helpers linked to this one later without their own scope can reuse it.
        this.compositionScope = compositionScope

        compositionScope.launch(Dispatchers.Default) {

            // Shared flows never complete, so the schema collector needs its own child coroutine.
            // Otherwise the state-bundle collection below would never start.
            launch {

                colorSchemaFlow.collectLatest {

                    this@FactoryHelper.colorSchemaFlow.emit(it)
                }
            }

            stateBundleFlow.collectLatest {

                this@FactoryHelper.stateBundleFlow.emit(it)
            }
        }
    }

    private fun manageFlowUpdates(otherFactoryHelper: FactoryHelper, compositionScope: CoroutineScope?) {

        var compositionScope = compositionScope
        // Falls back to the other helper's saved scope, which exists only if that helper was
        // itself linked with a scope.
        if (compositionScope == null) compositionScope = otherFactoryHelper.compositionScope

        compositionScope?.let {

            this.manageFlowUpdates(it, otherFactoryHelper.colorSchemaFlow, otherFactoryHelper.stateBundleFlow)
        } ?: run {

            // With no scope, only the current values are copied, and later changes in the other
            // helper are not followed.
            this.colorSchemaFlow.tryEmit(otherFactoryHelper.colorSchema)
            this.stateBundleFlow.tryEmit(otherFactoryHelper.stateBundle)
        }
    }

    /**
     * Catches every Throwable and only logs it, so callers always get Unit.
     */
    private fun safeExec(next: () -> Unit) = try {

        next()
    } catch (exception: Throwable) {

        filteredLog { "FactoryHelper error: $exception" }
    }
}
