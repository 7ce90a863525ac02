/*
 * Overlays a factory's class name on what the factory draws, as a debug aid.
 * isFactoryNameBundleShown reads the bundle from the core config and maps the factory to its
 * FactoryDebugType. ComposeDebugFactoryName then draws the content and, when that check passes, a
 * small yellow label on top of it in the same Box.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.debug.FactoryDebugType

/**
 * Whether the debug label with the factory's name is to be drawn over what the factory draws, as
 * set by Config.Builder.showViewModelFactoryName.
 */
fun ViewModelFactory<*, *, *>.isFactoryNameBundleShown(): Boolean {
    // Before the core singleton exists, or when no bundle is configured, the label stays off.
    val bundle = RTIUIKitCore.singletonSafe()?.config?.showVieModelFactoryNameBundle ?: return false
    if (!bundle.isActive) return false
    // The when has no else, so a new factory kind needs its own branch here.
    val type = when (this) {
        is GenericModelFactory<*, *, *> -> FactoryDebugType.GENERIC
        is AreaContainerViewModelFactory<*> -> FactoryDebugType.AREA_CONTAINER
        is SectionViewModelFactory<*> -> FactoryDebugType.SECTION
        is CollectionViewModelFactory<*> -> FactoryDebugType.COLLECTION
        is ItemViewModelFactory<*> -> FactoryDebugType.ITEM
    }
    // ALL turns the label on for every kind; otherwise the factory's own kind must be in the list.
    return FactoryDebugType.ALL in bundle.types || type in bundle.types
}

/**
 * Draws [content]; when the debug label is on for this factory kind, the factory's name is shown
 * on top of it.
 */
@Composable
internal fun ComposeDebugFactoryName(
    modifier: Modifier,
    factory: ViewModelFactory<*, *, *>,
    content: @Composable () -> Unit
) {
    if (factory.isFactoryNameBundleShown()) {
        // The Box takes the caller's modifier and places the label at its top start, over the
        // content.
        Box(modifier) {
            content()
            Text(
                text = factory::class.java.simpleName,
                modifier = Modifier.background(Color.Yellow.copy(alpha = 0.8f)),
                color = Color.Black,
                fontSize = 10.sp
            )
        }
    } else {
        // Without the label, the modifier is not applied and the content is drawn as it is.
        content()
    }
}
