/*
 * Hosts a Compose toolbar inside a classic view holder and picks one of four toolbar variants from
 * the destination id in selectedDestination. setupWithNavController writes that id, and Content
 * collects it as state, so each change of id recomposes the matching variant. The leaf variant
 * also reads the current page from LeafViewModel and the favourite state from ReadLaterViewModel.
 * Button callbacks post events on the EventBus, call view model callbacks, press back on the
 * hosting Activity, or open and close the two drawers. The view models and the bus come lazily
 * from the activity's DI container.
 */
package com.veldevik.tgcom.ui.common.toolbar

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.ui.common.BaseToolbarHolder
import com.veldevik.tgcom.ui.common.compose.CHomePageTGComToolbar
import com.veldevik.tgcom.ui.common.compose.CLeafToolbar
import com.veldevik.tgcom.ui.common.compose.CSectionTGComToolbar
import com.veldevik.tgcom.ui.common.compose.CTitleTGComToolbar
import com.veldevik.tgcom.ui.common.drawerlayout.SafeDrawerLayout
import com.veldevik.tgcom.ui.generic.GenericViewModel
import com.veldevik.tgcom.ui.leaf.LeafViewModel
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.utils.EventBus
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.page.DetailPage
import it.mediaset.rtiuikitnews.events.RequestArticleFontResizeEvent
import it.mediaset.rtiuikitnews.events.RequestScrollToCommentsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class TGComToolbar(
    itemView: FrameLayout,
    drawerLayout: SafeDrawerLayout,
    leftDrawer: NavigationView,
    rightDrawer: NavigationView,
) : BaseToolbarHolder(itemView),
    DIAware {
    /**
     * Only closeDrawers and openDrawer with one of the two navigation views below are called on
     * it.
     */
    private val drawerLayout: DrawerLayout = drawerLayout

    private val leftDrawer: NavigationView = leftDrawer

    private val rightDrawer: NavigationView = rightDrawer

    /**
     * Lazy so it is read from the view only on first use; the back actions cast it to Activity,
     * and di casts it to DIAware.
     */
    private val context by lazy { itemView.context }

    private val userRepository: UserRepository by instance<UserRepository>()

    private val leafViewModel: LeafViewModel by instance<LeafViewModel>()

    private val readLaterViewModel: ReadLaterViewModel by instance<ReadLaterViewModel>()

    private val eventBus: EventBus by instance<EventBus>()

    private val genericViewModel: GenericViewModel by instance<GenericViewModel>()

    // Destination id that selects which toolbar variant is shown
    val selectedDestination: MutableStateFlow<Int?> = MutableStateFlow(null)

    val searchQueryFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    // Replace the holder's views with a ComposeView hosting the toolbar
    init {
        // Drops any views the frame already had, so the ComposeView added below is its only child.
        itemView.removeAllViews()
        val composeView =
            ComposeView(context).apply {
                setContent {
                    // This toolbar's Content: inside apply, a plain Content() is the ComposeView's own (endless recursion).
                    this@TGComToolbar.Content()
                }
            }

        // Add the ComposeView to itemView
        itemView.addView(composeView)
    }

    @Composable
    fun Content() {
        // The flow starts at null, so until a destination is set this matches no id and the home
        // toolbar in the else branch is shown.
        val destinationState: State<Int?> = selectedDestination.collectAsState()
        // Shared by every variant: full width and a fixed 64dp height.
        val modifier: Modifier = Modifier.fillMaxWidth(1f).height(64.dp)

        when (destinationState.value) {
            R.id.destination_leaf -> {
                // Starts at null until the view model emits; null is not a DetailPage, so a fresh
                // leaf screen first renders as a non-detail page.
                val currentPageFlow: State<IPage?> = leafViewModel.currentPageFlow.collectAsState(initial = null)
                val searchQueryState: State<String?> = searchQueryFlow.collectAsState(initial = null)

                // Remembered so the derived state survives recomposition; derivedStateOf notifies
                // readers only when the boolean itself flips, not on every new page of the same
                // kind.
                val shouldSearchLensBeDisplayed: State<Boolean> =
                    remember {
                        derivedStateOf {
                            currentPageFlow.value !is DetailPage
                        }
                    }
                // Null for any non-detail page, which makes serviceId null too.
                val detailPageValue = currentPageFlow.value as? DetailPage
                // When this is null the third argument is false, and the favourite flow is asked
                // for the empty string instead.
                val serviceId: String? = detailPageValue?.dataSource?.serviceId
                CLeafToolbar(
                    modifier,
                    !shouldSearchLensBeDisplayed.value,
                    (serviceId != null),
                    readLaterViewModel.isInFavoriteFlow(serviceId ?: ""),
                    { (context as? Activity)?.onBackPressed() },
                    { eventBus.post(RequestArticleFontResizeEvent) },
                    {},
                    { eventBus.post(RequestScrollToCommentsEvent) },
                    { leafViewModel.shareCallback() },
                    { leafViewModel.readLaterCallback() },
                )
            }

            // Settings shows only a fixed title and a back action.
            R.id.destination_settings -> {
                val searchQueryState: State<String?> = searchQueryFlow.collectAsState(initial = null)
                val titleText = stringResource(id = R.string.settings_title)
                CTitleTGComToolbar(modifier, titleText) { (context as? Activity)?.onBackPressed() }
            }

            // Generic pages get back navigation plus the same drawer controls as the home toolbar.
            R.id.destination_generic -> {
                CSectionTGComToolbar(
                    modifier,
                    { (context as? Activity)?.onBackPressed() },
                    { drawerLayout.closeDrawers() },
                    { drawerLayout.openDrawer(leftDrawer) },
                    { drawerLayout.openDrawer(rightDrawer) },
                )
            }

            else -> {
                val searchQueryState: State<String?> = searchQueryFlow.collectAsState(initial = null)
                // Reached for the null start value and for every destination id not matched above.
                CHomePageTGComToolbar(
                    modifier,
                    { drawerLayout.closeDrawers() },
                    { drawerLayout.openDrawer(leftDrawer) },
                    { drawerLayout.openDrawer(rightDrawer) },
                )
            }
        }
    }

    /**
     * Resolves DI from the activity that holds the toolbar: the view models it reads are bound in the
     * activity's container. They are resolved lazily on first access, so the cast first runs when
     * Content reads one of them.
     */
    override val di: DI
        get() = (context as DIAware).di

    /**
     * Shows the toolbar variant of the destination the navigation controller moved to.
     */
    fun setupWithNavController(destinationId: Int, navController: NavController) {
        // A MutableStateFlow ignores a write equal to its current value, so navigating to the same
        // destination again causes no recomposition.
        selectedDestination.value = destinationId
    }

    companion object
}
