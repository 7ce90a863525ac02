/*
 * One class serves two roles, chosen by the constructor that built it. Built with a
 * FragmentManager, it handles bottom navigation selection: it maps the item's order to a tag, adds
 * a NavHostFragment for that tag if none exists, and, when the tag differs from the one in
 * selectedTagRef, swaps the visible host in a back-stack transaction. It then records the new tag
 * and NavController in Ref holders it shares with the caller and notifies the callback. Built with
 * an RTILabOVPKit, only apply is meaningful: it forwards the stored strings and the TokenState to
 * playbackCheckWithToken.
 */
package com.veldevik.tgcom.utils

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.veldevik.tgcom.ui.main.MainViewLambda
import io.reactivex.functions.Function
import it.obvara.tgcom.R
import it.mediaset.lab.ovp.kit.RTILabOVPKit
import it.mediaset.lab.sdk.internal.auth.TokenState
import kotlin.jvm.internal.Ref

/**
 * Handles the selection of bottom navigation items by showing the [NavHostFragment]
 * tagged for the selected item and detaching the others.
 *
 * When built with an [RTILabOVPKit], it is instead used as a function
 * mapping a [TokenState] through the kit with the stored arguments.
 */
class BottomNavItemSelectedListener: NavigationBarView.OnItemSelectedListener, Function<Any, Any?> {
    /**
     * The fields are typed Any? because each constructor stores different types in them, and every
     * use casts them back to the types of the constructor that built this object.
     */
    val host: Any?;val menuEntries: Any?;val tagsByItemId: Any?;val fragmentsByTag: Any?;val selectedTagRef: Any?;val selectedFragmentRef: Any?;val tagChangedFlag: Any?;val navigationCallback: Any?;val initialTag: String?
    override fun apply(t: Any): Any? { return RTILabOVPKit.playbackCheckWithToken(host as RTILabOVPKit, initialTag, menuEntries as String?, tagsByItemId as String?, fragmentsByTag as String?, selectedTagRef as String?, selectedFragmentRef as String?, tagChangedFlag as Boolean?, navigationCallback as String?, t as TokenState) }
    constructor(host: FragmentManager, menuEntries: Array<BottomMenuEntry>, tagsByItemId: SparseArray<String>, fragmentsByTag: LinkedHashMap<String, NavHostFragment>, selectedTagRef: Ref.ObjectRef<String?>, initialTag: String?, tagChangedFlag: Ref.BooleanRef, selectedFragmentRef: Ref.ObjectRef<in Nothing?>, navigationCallback: MainViewLambda) {this.host = host;this.initialTag = initialTag;this.menuEntries = menuEntries;this.tagsByItemId = tagsByItemId;this.fragmentsByTag = fragmentsByTag;this.selectedTagRef = selectedTagRef;this.selectedFragmentRef = selectedFragmentRef;this.tagChangedFlag = tagChangedFlag;this.navigationCallback = navigationCallback}
    constructor(host: RTILabOVPKit, initialTag: String?, menuEntries: String?, tagsByItemId: String?, fragmentsByTag: String?, selectedTagRef: String?, selectedFragmentRef: String?, tagChangedFlag: Boolean?, navigationCallback: String?) {this.host = host;this.initialTag = initialTag;this.menuEntries = menuEntries as Any?;this.tagsByItemId = tagsByItemId as Any?;this.fragmentsByTag = fragmentsByTag as Any?;this.selectedTagRef = selectedTagRef as Any?;this.selectedFragmentRef = selectedFragmentRef as Any?;this.tagChangedFlag = tagChangedFlag as Any?;this.navigationCallback = navigationCallback as Any?}
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val fm = host as FragmentManager
        val entries = menuEntries as Array<BottomMenuEntry>
        val tagArray = tagsByItemId as SparseArray<String>
        val tagMap = fragmentsByTag as LinkedHashMap<String, NavHostFragment>
        val selectedTag = selectedTagRef as Ref.ObjectRef<String?>
        val changedFlag = tagChangedFlag as Ref.BooleanRef
        val selectedFragmentContainer = selectedFragmentRef as Ref.ObjectRef<Any?>
        val mainCallback = navigationCallback as MainViewLambda
        // Once state is saved, fragment transactions would throw, so the selection is refused.
        if (fm.isStateSaved) return false
        val item = entries.getOrNull(menuItem.order)
        // The item's order indexes both the entries and the tags, so order 2 uses entries[2] and
        // the tag at key 2; a missing tag throws here.
        val newTag = tagArray.get(menuItem.order)!!
        if (!fm.hasNavHostFragment(newTag) && item != null) {
            val hostFragment = fm.getOrCreateNavHostFragment(
                tagMap,
                newTag,
                item.startArgs
            )
            // The presence check is repeated so the add runs only if the fragment is still absent
            // after the lookup.
            if (!fm.hasNavHostFragment(newTag)) {
                fm.beginTransaction()
                .apply {
                    add(R.id.nav_host, hostFragment, newTag)
                    // The commit is synchronous so that findFragmentByTag below already sees the
                    // new fragment.
                    commitNow()
                }
            }
        }
        // Reselecting the current tag falls through to return false.
        if (selectedTag.element != newTag) {
            val oldTag = initialTag
            // This pops back to the entry named initialTag, and that entry too.
            fm.popBackStack(oldTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The cast throws if no fragment carries newTag, for example when the entry was null
            // and no host existed.
            val hostFragment = fm.findFragmentByTag(newTag) as NavHostFragment
            if (oldTag != newTag) {
                fm.beginTransaction()
                .apply {
                    setCustomAnimations(
                        R.anim.nav_default_enter_anim,
                        R.anim.nav_default_exit_anim,
                        R.anim.nav_default_pop_enter_anim,
                        R.anim.nav_default_pop_exit_anim
                    )
                    attach(hostFragment)
                    setPrimaryNavigationFragment(hostFragment)
                    for (i in 0 until tagArray.size()) {
                        tagArray.keyAt(i)
                        if (tagArray.valueAt(i) != newTag) {
                            val oldFrag = fm.findFragmentByTag(oldTag)
                            if (oldFrag != null) detach(oldFrag)
                        }
                    }
                    // The entry is named initialTag, so the pop above removes it on the next
                    // switch.
                    addToBackStack(oldTag)
                    setReorderingAllowed(true)
                    commit()
                }
            }
            selectedTag.element = newTag
            // The flag becomes true only when newTag equals initialTag.
            changedFlag.element = newTag == oldTag
            selectedFragmentContainer.element = hostFragment.navController
            // The callback receives the new NavController and the item's order.
            mainCallback.invoke(selectedFragmentContainer.element!!, menuItem.order)
            return true
        }
        return false
    }
}
