/*
 * Binds a NavigationView to one of two menus held by MainViewModel: the main menu for the left
 * drawer and the profile menu for the right drawer. Construction picks which LiveData to observe,
 * using the activity as lifecycle owner. Each emission updates a progress indicator. A success
 * hands the NavBar to observeNavBar, and an error adds a retry view that reloads the menu. Other
 * drawer types observe nothing. setupWithNavController is called separately to connect navigation
 * and unlock the drawer.
 */
package com.veldevik.tgcom.ui.common

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.observe
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView
import com.veldevik.tgcom.ui.common.drawerlayout.SafeDrawerLayout
import com.veldevik.tgcom.ui.main.MainActivity
import com.veldevik.tgcom.ui.main.MainViewModel
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.SuccessResource
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import org.kodein.di.DIAware
import org.kodein.di.instance

class TGComDrawer(
    navView: NavigationView,
    val drawerLayout: SafeDrawerLayout,
    drawerType: DrawerType,
    lifecycleOwner: MainActivity
) : BaseDrawerHolder(navView, lifecycleOwner, drawerType), DIAware {

    val navigationView: NavigationView = navView

    /**
     * Resolved lazily through Kodein, so the first access inside init needs the DI container of
     * this DIAware instance to be available.
     */
    private val mainViewModel by instance<MainViewModel>()

    init {
        when (drawerType) {
            DrawerType.LEFT -> {
                //observe the menuData to show it
                mainViewModel.getMenuData().observe(lifecycleOwner, {
                    // A success with null data matches no action, so the progress state and views
                    // are left as they were.
                    when (it) {
                        is SuccessResource -> {
                            val item = it.data
                            item?.let { navBar ->
                                setProgressVisible(false)
                                observeNavBar(navBar)
                                // Ends this observer call for this emission only; the observer
                                // stays registered.
                                return@observe
                            }
                        }
                        is LoadingResource<*> -> {
                            setProgressVisible(true)
                            return@observe
                        }
                        is ErrorResource<*> -> {
                            setProgressVisible(false)
                            // A new retry view is inflated and added on every error emission. Its
                            // button reloads the menu data and removes only that view.
                            val retryView = LayoutInflater.from(navigationView.context)
                                .inflate(R.layout.item_retry, navigationView, false).let { v ->
                                    v.findViewById<TextView>(R.id.retry_text).apply {
                                        text = "Errore nel caricamento del menu"
                                    }
                                    v.findViewById<View>(R.id.retry_button).setOnClickListener { _ ->
                                        mainViewModel.loadMenuData()
                                        navigationView.removeView(v)
                                    }
                                    v.findViewById<TextView>(R.id.retry_text_button).text = "Riprova"
                                    return@let v
                                }
                            navigationView.addView(retryView)
                        }
                    }
                })
            }
            DrawerType.RIGHT -> {
                // Mirrors the left branch, but with the profile menu LiveData and the profile
                // reload call.
                mainViewModel.getProfileMenuData().observe(lifecycleOwner, {
                    when (it) {
                        is SuccessResource -> {
                            it.data?.let { navBar ->
                                setProgressVisible(false)
                                observeNavBar(navBar)
                                return@observe
                            }
                        }
                        is LoadingResource<*> -> {
                            setProgressVisible(true)
                            return@observe
                        }
                        is ErrorResource<*> -> {
                            setProgressVisible(false)
                            val retryView = LayoutInflater.from(navigationView.context)
                                .inflate(R.layout.item_retry, navigationView, false).let { v ->
                                    v.findViewById<TextView>(R.id.retry_text).apply {
                                        text = "Errore nel caricamento del menu"
                                    }
                                    v.findViewById<View>(R.id.retry_button).setOnClickListener { _ ->
                                        mainViewModel.loadProfileMenuData()
                                        navigationView.removeView(v)
                                    }
                                    v.findViewById<TextView>(R.id.retry_text_button).text = "Riprova"
                                    return@let v
                                }
                            navigationView.addView(retryView)
                        }
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Binds menu selection to the NavController and then unlocks the drawer, so it can be opened
     * by gesture afterwards.
     */
    fun setupWithNavController(topLevelFragmentIds: Int, navController: NavController) {
        NavigationUI.setupWithNavController(navigationView, navController)
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
