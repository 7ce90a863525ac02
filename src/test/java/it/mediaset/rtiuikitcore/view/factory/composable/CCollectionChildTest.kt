/*
 * Holds two checks of collection drawing. The first composes CCollectionChild with a single item
 * factory that accepts every item and records the collection view model it builds for, then swaps
 * that view model through Compose state; the item must be rebuilt for the new one. The second
 * gives a classic Element a parent FrameLayout and then shows it through ComposableElementWrapper.
 * A click must still produce exactly one NavigationEvent for its view model's link.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.view.ComposableElementWrapper
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.ViewState
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * An item of a collection as the collection factories draw it, through an item factory of the pool.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CCollectionChildTest {
    /** A stand-in for a model or view model interface: equal only to itself, every member empty. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when {
            // Identity equality keeps two proxies of one interface distinct, which the state swap
            // and assertSame below depend on.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> type.simpleName
            // A proxy handler cannot answer a primitive return type with null, so boolean members
            // answer false and int members answer 0.
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            else -> null
        }
    } as T

    @Test
    fun aReusedSlotBuildsItsItemForTheNewCollectionViewModel() {
        // Appended on every createViewModel call, so the last entry is the view model of the
        // latest build.
        val builtFor = mutableListOf<CollectionViewModel>()
        val itemFactory = object : ComposableItemViewModelFactory<ViewModel>() {
            // Accepting every item makes this the factory chosen from a pool of one.
            override fun canCreateViewModel(factoryPool: List<ViewModelFactory<*, *, *>>, model: IItem, factoryArguments: ItemViewModelFactoryArguments) = true
            override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): ViewModel {
                builtFor += factoryArguments.collectionViewModel
                return stub(ViewModel::class.java)
            }
            // Draws nothing, because only view model creation is under test.
            override fun propagateDrawInfo(model: Any, viewFactoryArguments: ItemViewFactoryArguments) = Unit
            @Composable
            override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>, modifier: Modifier, viewModel: ViewModel, viewFactoryArguments: ItemViewFactoryArguments, factoryHelper: FactoryHelper) = Unit
        }
        val host = stub(PageHost::class.java)
        // Every model in the arguments is an empty proxy, and the host is the same one
        // FactoryHelper gets.
        val arguments = CollectionViewFactoryArguments(stub(IPage::class.java), stub(AreaContainerViewModel::class.java), stub(SectionViewModel::class.java), 0, stub(ICollection::class.java), host)
        val item = stub(IItem::class.java)
        val first = stub(CollectionViewModel::class.java)
        val second = stub(CollectionViewModel::class.java)
        // Kept in Compose state, so assigning second below recomposes the child with a different
        // view model in the same place. The assignment only triggers a recomposition because
        // second is not equal to first.
        val collectionViewModel = mutableStateOf(first)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CCollectionChild(Modifier, listOf(itemFactory), FactoryHelper(host), arguments, collectionViewModel.value, 0, item)
        }
        // Each idleFor advances the main looper, so the first composition and the recomposition
        // after the swap actually run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        collectionViewModel.value = second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only the last build is checked: an item built once for first and never rebuilt would
        // leave first here.
        assertSame(second, builtFor.last())
    }

    @Test
    fun anElementMovedIntoAWrapperFrameStillNavigatesOnClick() {
        // The link gives the click a destination; the other members are empty.
        val viewModel = object : ViewModel {
            override val link = Link("/a", null, null)
            override val reusableID = ""
            override val serviceId: String? = null
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<CoreEvent>()
        val element = object : Element<ViewModel>(activity, viewModel) {
            override fun inflate(stateBundle: ElementStateBundle?) = Unit
            override fun applyData(stateBundle: ElementStateBundle?) = Unit
            override fun applyTheme(colorSchema: ColorSchema?) = Unit
        }.apply { coreEventHandler = { events += it } }
        // Gives the element a parent before the wrapper receives it, so the wrapper must move it
        // out of that frame to show it.
        FrameLayout(activity).addView(element)
        activity.setContent { ComposableElementWrapper(rawElement = element, state = mutableStateOf(ViewState(null, null)), bundle = null) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        element.performClick()
        // Exactly one event with this view model, its link and null is allowed: a missing event or
        // a duplicate would both fail.
        assertEquals(listOf(NavigationEvent(viewModel, viewModel.link, null)), events)
    }
}
