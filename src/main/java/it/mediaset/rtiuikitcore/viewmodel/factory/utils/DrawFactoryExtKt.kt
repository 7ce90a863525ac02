/*
 * Bridges two kinds of draw factory, one that builds Android Views and one that emits composables,
 * so either can be shown in the other UI system. DrawAsComposable hosts a ViewDrawFactory's view
 * inside Compose, and drawAsView hosts a ComposableDrawFactory inside a ComposeView.
 * DrawFlattenedContent asks getFlattenComposableContentListFlow for a list of composable lambdas,
 * collects it off the main thread into state, and draws each lambda in order in a Column.
 */
@file:JvmName("DrawFactoryExtKt")

package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

@Composable
fun <T: ViewModel, W: ViewFactoryArguments> ViewDrawFactory<T, W>.DrawAsComposable(
    factoryPool: List<ViewModelFactory<*, *, *>>,
    modifier: Modifier,
    viewModel: T,
    viewFactoryArguments: W,
    factoryHelper: FactoryHelper
){

    // The factory lambda builds the view when the node is first created; with no update block,
    // later arguments are not passed to that view.
    AndroidView(
        factory = { context ->
            drawViewContent(context, factoryPool, viewModel, viewFactoryArguments, factoryHelper)
        },
        modifier = modifier
    )

}

fun<T: ViewModel, W: ViewFactoryArguments> ComposableDrawFactory<T, W>.drawAsView(
    context: Context,
    factoryPool: List<ViewModelFactory<*, *, *>>,
    modifier: Modifier,
    viewModel: T,
    viewFactoryArguments: W,
    factoryHelper: FactoryHelper
): ComposeView {
    // The modifier is not applied to the ComposeView itself; it is passed into the composable
    // content.
    return ComposeView(context).apply {
        setContent {
            DrawViewContent(factoryPool, modifier, viewModel, viewFactoryArguments, factoryHelper)
        }
    }
}

@Composable
fun <T: ViewModel, K: ViewFactoryArguments> DrawFactory<T, K>.DrawFlattenedContent(
    factoryPool: List<ViewModelFactory<*, *, *>>,
    modifier: Modifier,
    viewModel: T,
    viewFactoryArguments: K,
    factoryHelper: FactoryHelper
) {

    val localConfiguration = LocalConfiguration.current

    // Any change in these keys, including the current configuration, cancels the running producer
    // and starts a new one. The empty initial list makes the first frames draw an empty Column.
    val contentList = produceState<List<@Composable () -> Unit>>(
        initialValue = listOf(),
        factoryPool,modifier,viewModel,viewFactoryArguments,factoryHelper,localConfiguration
    ){
        // Building and collecting the flow runs on the Default dispatcher rather than on the
        // composition's thread.
        withContext(Dispatchers.Default){
            getFlattenComposableContentListFlow(
                factoryPool,
                modifier,
                viewModel,
                viewFactoryArguments,
                factoryHelper
            ).collectLatest {
                // With collectLatest, a newer emission cancels handling of the older one, so the
                // state holds the most recent list.
                value = it
            }
        }
    }

    Column {
        contentList.value.forEach {
            it()
        }
    }

}

suspend fun <T: ViewModel,K: ViewFactoryArguments> DrawFactory<T, K>.getFlattenComposableContentListFlow(
    factoryPool: List<ViewModelFactory<*,*,*>>,
    modifier: Modifier,
    viewModel: T,
    viewFactoryArguments: K,
    factoryHelper: FactoryHelper
): Flow<List<@Composable () -> Unit>> {

    // Each branch smart-casts the receiver, so the call binds to the overload for that narrower
    // factory type.
    return if (this is ComposableDrawFactory){
        this.getFlattenComposableContentListFlow(
            factoryPool,
            modifier,
            viewModel,
            viewFactoryArguments,
            factoryHelper
        )
    } else if (this is ViewDrawFactory){
        this.getFlattenComposableContentListFlow(
            factoryPool,
            modifier,
            viewModel,
            viewFactoryArguments,
            factoryHelper
        )
    } else {
        // A factory of neither kind gives one empty list, so nothing is drawn.
        flowOf(listOf())
    }

}

suspend fun <T: ViewModel, K: ViewFactoryArguments> ViewDrawFactory<T, K>.getFlattenComposableContentListFlow(
    factoryPool: List<ViewModelFactory<*, *, *>>,
    modifier: Modifier,
    viewModel: T,
    viewFactoryArguments: K,
    factoryHelper: FactoryHelper
): Flow<List<@Composable () -> Unit>> {
    // Emits exactly one single-item list and then completes; the one lambda draws the view through
    // DrawAsComposable.
    return flowOf(
        listOf<@Composable () -> Unit>(
            {
                DrawAsComposable(
                    factoryPool,
                    modifier,
                    viewModel,
                    viewFactoryArguments,
                    factoryHelper
                )
            }
        )
    )
}
