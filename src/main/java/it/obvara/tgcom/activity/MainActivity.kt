/*
 * Hosts the home page of one section in a single container built in code. The section comes from
 * the launch intent and falls back to an empty AppSectionItem. The home fragment is placed only on
 * a first creation, because after recreation the fragment manager restores it. The static instance
 * gives other screens, such as the article screen, a way to reach the live main screen.
 */
package it.obvara.tgcom.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import it.obvara.tgcom.fragment.HomeFragment
import it.obvara.tgcom.ui.model.AppSectionItem

// Main screen of the older version: shows the home page of the active section.
class MainActivity : BaseActivity() {

    private lateinit var rootView: FrameLayout
    private var activeSectionItem: AppSectionItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainInstance = this
        rootView = FrameLayout(this)
        // A generated id lets fragment transactions target this container, which has no layout
        // file.
        rootView.id = View.generateViewId()
        setContentView(rootView)
        activeSectionItem = intent.getParcelableExtra(HomeFragment.SECTION_ITEM_BUNDLE_KEY) ?: AppSectionItem()
        if (savedInstanceState == null) refreshViewPagerHomeSection()
    }

    override fun onDestroy() {
        // Only the instance being destroyed clears the reference, so a newer main screen that is
        // already registered stays reachable.
        if (mainInstance === this) mainInstance = null
        super.onDestroy()
    }

    fun getRootView(): View = rootView

    fun getActiveSectionItem(): AppSectionItem? = activeSectionItem

    // Loads the home page of the active section again.
    fun refreshViewPagerHomeSection() {
        supportFragmentManager.beginTransaction()
            .replace(rootView.id, HomeFragment.newInstance(activeSectionItem))
            .commitAllowingStateLoss()
    }

    companion object {
        private var mainInstance: MainActivity? = null

        /**
         * Callers need a main screen to exist; with none, the !! throws.
         */
        @JvmStatic
        fun getInstance(): MainActivity = mainInstance!!

        @JvmStatic
        fun getFMSupport(): FragmentManager = getInstance().supportFragmentManager
    }
}
