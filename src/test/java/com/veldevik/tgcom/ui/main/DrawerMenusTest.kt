/*
 * Checks, under Robolectric, that MainViewModel turns the menus ServedApp serves into the drawer's
 * sections and the bottom bar's entries, and that a bottom bar icon changes when its entry is
 * selected. Each test builds an activity-backed container and starts the UI kit on it. It then
 * drives the view model or computeMenuEntry, pumping the main looper with idleMainUntil until a
 * result arrives. The second test also counts viewModelScope's child jobs before and after a
 * second collection, so a coroutine left behind by a collector shows up as a different count.
 */
package com.veldevik.tgcom.ui.main

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.utils.computeMenuEntry
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.utils.glide.CustomGlideModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The drawer and bottom bar menus as MainActivity loads them: MainViewModel.loadMenuData and
 * loadBottomBarMenuData give the menus the served "nav" config names (nav_main, nav_bottom).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DrawerMenusTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    /**
     * The getter reads the rule's servers on each access instead of once at construction, before
     * the rule has run.
     */
    private val servers get() = served.servers

    @Test
    fun drawerAndBottomBarShowTheServedMenus() {
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        val viewModel = mainViewModel(app, servers.baseUrl(), di)

        // the left drawer: the sections of nav_main (after its search field)
        viewModel.loadMenuData()
        // Waits for the outcome, success or failure, not for any value: a LoadingResource does not
        // end the wait.
        idleMainUntil { viewModel.getMenuData().value.let { it != null && it !is LoadingResource } }
        val menu = viewModel.getMenuData().value
        assertTrue("no drawer menu: $menu", menu is SuccessResource)
        // The sections are the items of the NavBar's last entry, a Nav. Each one is named by its
        // link's referenceId, which is null when the item has no link.
        val sections = ((menu!!.data as NavBar).items!!.last() as Nav).items!!.map { (it as NavItem).link?.referenceId }
        assertEquals(listOf("page-home", "sec-politica", "sec-sport", "sec-cronaca", "page-video", "live-1",
            "gal-1", "pod-1", "page-daily"), sections)

        // the bottom bar: the entries of nav_bottom, each opening its page
        var bottom: Resource<Array<BottomMenuEntry>>? = null
        // The collector starts before the load is asked for, so every emission reaches bottom. It
        // runs in viewModelScope, so it lives until the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.getBottomNavMenuFlow(app).collect { bottom = it } }
        viewModel.loadBottomBarMenuData()
        idleMainUntil { bottom.let { it != null && it !is LoadingResource } }
        // A val copy of the var the collector writes, so both assertions check one value.
        val entries = bottom
        assertTrue("no bottom bar: $entries", entries is SuccessResource)
        assertEquals(listOf("Home" to "page-home", "Ultime" to "page-latest", "Video" to "page-video",
            "Leggi dopo" to "readlater"),
            entries!!.data!!.map { it.title to it.startArgs.getString("referenceId") })
    }

    @Test
    fun aBottomBarFlowTakenOnceTheMenuIsLoadedGivesItAndEndsWithItsCollector() {
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        val viewModel = mainViewModel(app, servers.baseUrl(), di)
        var bottom: Resource<Array<BottomMenuEntry>>? = null
        val first = viewModel.viewModelScope.launch { viewModel.getBottomNavMenuFlow(app).collect { bottom = it } }
        viewModel.loadBottomBarMenuData()
        idleMainUntil { bottom is SuccessResource }
        // The first collector is cancelled and the looper idled before counting, so the baseline
        // has no collector running.
        first.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val children = viewModel.viewModelScope.coroutineContext[Job]!!.children.count()

        // as a recreated screen asks again, from the main thread
        bottom = null
        viewModel.forceLastEmittedBottomMenuEntryValueClear()
        val flow = viewModel.getBottomNavMenuFlow(app)
        val collector = viewModel.viewModelScope.launch { flow.collect { bottom = it } }
        // idleMainUntil returns whether its condition came true, so a flow that gives nothing
        // fails here.
        assertTrue("the loaded menu is not given again", idleMainUntil { bottom is SuccessResource })
        collector.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Equal counts mean that cancelling the collector also ended every coroutine it started in
        // viewModelScope.
        assertEquals("a coroutine outlives its collector", children, viewModel.viewModelScope.coroutineContext[Job]!!.children.count())
    }

    @Test
    fun aBottomBarEntryWithASelectedIconShowsItWhenSelected() {
        val uiKit = startUiKit(activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get()))
        val served = awaitOnMain(uiKit.loadNavMenu())
        // the UI kit's Glide module, as Glide's generated module registers it on a device
        Glide.get(app).let { CustomGlideModule().registerComponents(app, it, it.registry) }
        // The normal icon asks for 24 by 24 and the selected one for 32 by 32, so the two loads
        // differ.
        fun icon(w: Int) = Image("${servers.baseUrl()}/images/logo.png?w=$w&h=$w", null, null, null, null, false)
        val nav = served.items!!.first() as Nav
        // Copies the served menu with both icons set on every item of its first Nav.
        val menu = served.copy(items = listOf(nav.copy(items = nav.items!!.map { (it as NavItem).copy(iconImg = icon(24), iconOnImg = icon(32)) })))

        var entries: Array<BottomMenuEntry>? = null
        // computeMenuEntry runs in a main-thread scope, so the test idles the looper until entries
        // is set.
        MainScope().launch { entries = computeMenuEntry(menu, app, null) }
        idleMainUntil { entries != null }
        val icon = entries!!.first().icon!!
        // The selected state's current drawable must be a different object from the one under an
        // empty state, or selection would show the normal icon.
        icon.state = intArrayOf(android.R.attr.state_selected)
        val selected = icon.current
        icon.state = intArrayOf()
        assertNotSame("the selected entry shows its normal icon", selected, icon.current)
    }
}
