/*
 * Hosts one side drawer inside a NavigationView: a ComposeView that fills it and an indeterminate
 * progress bar centred over it, both added when the holder is built. Dependencies come from the
 * lifecycle owner's Kodein container, so the owner must be DIAware, and also an
 * OnBackPressedDispatcherOwner for back handling. observeNavBar ties menu redraws to the user
 * repository's events for the owner's lifecycle. Clicks from the menu come back through
 * onItemClick, which closes the drawer and posts a NavigationEvent on the shared event bus.
 */
package com.veldevik.tgcom.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.navigation.NavigationView
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.vo.ManageEasterEggEvent
import com.veldevik.tgcom.vo.NavigationEvent
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Holds one side drawer: a Compose view with the menu of the nav bar, filled again on every user
 * event (DrawerMenuUpdater), and a progress spinner shown while the menu loads.
 */
abstract class BaseDrawerHolder(
    private val navView: NavigationView,
    private val lifecycleOwner: LifecycleOwner,
    val drawerType: DrawerType,
) : DIAware {

    /** The activity's container: the view models and the event bus the drawers read are bound there. */
    override val di: DI
        get() = (lifecycleOwner as DIAware).di

    /**
     * Resolved lazily from di on first use; DrawerCompose also posts its search events through it.
     */
    internal val eventBus: EventBus by instance()

    private val userRepository: UserRepository by instance()

    /**
     * Added before the progress bar, so the bar is drawn on top of the menu.
     */
    val drawerContent: ComposeView? = ComposeView(navView.context).also {
        navView.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private val progress: ProgressBar = ProgressBar(navView.context).also {
        it.isIndeterminate = true
        it.visibility = View.GONE
        navView.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    /**
     * Back closes this drawer while it is open: DrawerLayout's own back handling gets no back here
     * (the key goes to the focused view, and the app does not use predictive back). Added on each
     * opening, so it comes before the pages' callbacks.
     */
    private val closeOnBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = closeDrawer()
    }

    /**
     * Without a DrawerLayout parent no listener is added, so back never closes this drawer and
     * closeDrawer does nothing.
     */
    init {
        (navView.parent as? DrawerLayout)?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // The listener hears every drawer of the layout, so the view check keeps the other
                // drawer's opening from adding this callback. Registering with the owner also
                // drops the callback when the owner is destroyed.
                if (drawerView == navView) (lifecycleOwner as OnBackPressedDispatcherOwner).onBackPressedDispatcher.addCallback(lifecycleOwner, closeOnBack)
            }

            override fun onDrawerClosed(drawerView: View) {
                // Removing it on close stops the callback from taking back presses once the drawer
                // is shut.
                if (drawerView == navView) closeOnBack.remove()
            }
        })
    }

    fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Draws the menu of [navBar] for the current user and again on every user event.
     */
    fun observeNavBar(navBar: NavBar) {
        val updater = DrawerMenuUpdater(this, navBar)
        // The observer lives as long as the owner's lifecycle; each call adds another observer
        // with its own updater.
        userRepository.manageUserEvent().observe(lifecycleOwner) { updater(it) }
    }

    /**
     * A click in the drawer: a menu item, a social link (its URL), or the "login" / "logout" entries.
     */
    fun onItemClick(item: Any?) {
        // The login and logout strings must stay ahead of is String, which would match them too. A
        // nav item without a link, or any other type, ends the call with nothing posted.
        val link = when (item) {
            is NavItem -> item.link
            "login", "logout" -> Link("https://www.newsportal.example", LinkType.URL, LinkTarget.SELF, ReferenceType.namedurl, item as String)
            is String -> Link(item, LinkType.URL, LinkTarget.BLANK)
            else -> null
        } ?: return
        closeDrawer()
        eventBus.post(NavigationEvent(link, null))
    }

    fun onEasterEggInvoked() {
        eventBus.post(ManageEasterEggEvent)
    }

    /**
     * Also called by the back callback; the drawer animates shut and onDrawerClosed then removes
     * that callback.
     */
    fun closeDrawer() {
        (navView.parent as? DrawerLayout)?.closeDrawer(navView)
    }
}
