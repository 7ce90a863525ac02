/*
 * Helpers for recursive view lookup, event conversion, Bundle comparison and screen size. Both
 * view searches walk a ViewGroup's descendants depth-first. toTGComEvent maps a library CoreEvent
 * onto the app's TGComEvent types and returns null for anything it does not handle.
 * areBundlesEqual compares nested Bundles recursively.
 */
package com.veldevik.tgcom.utils

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.veldevik.tgcom.vo.FavoriteEvent
import com.veldevik.tgcom.vo.GalleryFullscreenEvent
import com.veldevik.tgcom.vo.NavigationEventWithCallback
import com.veldevik.tgcom.vo.ShareEvent
import com.veldevik.tgcom.vo.TGComEvent
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel

/**
 * Returns every descendant whose id is in ids, but never the receiver itself; a child's own
 * matches come before it, so a matching group G holding a matching view V yields [V, G].
 */
internal fun ViewGroup.findViewsById(ids: MutableList<Int>): Array<View> {
    return mutableListOf<View>().apply {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewGroup) {
                addAll(child.findViewsById(ids))
            }

            if (ids.contains(child.id)) {
                add(child)
            }
        }
    }.toTypedArray()
}

internal fun ViewGroup.findViewsByClass(vararg clazzes: Class<*>): Array<View> {
    return mutableListOf<View>().apply {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewGroup) {
                addAll(child.findViewsByClass(*clazzes))
            }

            // A view is added once per class it is an instance of, so passing both View and
            // TextView lists a TextView twice.
            for (clazz in clazzes) {
                if (clazz.isInstance(child)) {
                    add(child)
                }
            }
        }
    }.toTypedArray()
}

internal fun CoreEvent.toTGComEvent(): TGComEvent? {
    return when (this) {
        is NavigationEvent -> {
            when (link.type) {
                LinkType.URL -> {
                    // With a callback, it is wrapped to hand its result on as a Boolean; without
                    // one, a plain app NavigationEvent with a null callback is returned.
                    callback?.let {
                        return@let NavigationEventWithCallback(link, callback = { result -> it(result as Boolean) })
                    } ?: com.veldevik.tgcom.vo.NavigationEvent(link, null)
                }

                LinkType.NAMEDURL -> {
                    // The named link value picks the event; a missing view model, link value or
                    // serviceId yields null.
                    when (link.value) {
                        "gallery_fullscreen" -> {
                            (viewModel as? GalleryCardViewModel)?.let { GalleryFullscreenEvent(it) }
                        }

                        "share" -> {
                            viewModel?.link?.value?.let { ShareEvent(it) }
                        }

                        "add_favorite", "remove_favorite" -> {
                            viewModel?.serviceId?.let {
                                FavoriteEvent(link.value ?: "", it)
                            }
                        }

                        else -> null
                    }
                }

                else -> null
            }
        }

        else -> null
    }
}

/**
 * Returns false when bnd1 is null; nested Bundle values are compared recursively, and all other
 * values with equals.
 */
internal fun areBundlesEqual(bnd1: Bundle?, bnd2: Bundle): Boolean {
    if (bnd1 == null) return false

    if (bnd1.size() != bnd2.size()) {
        return false
    }

    // Equal sizes plus containment mean both key sets are identical, so iterating over bnd1's keys
    // also covers every key in bnd2.
    if (!bnd1.keySet().containsAll(bnd2.keySet())) {
        return false
    }

    return bnd1.keySet().all {
        val value1 = bnd1[it]
        val value2 = bnd2[it]
        return@all if (value1 is Bundle && value2 is Bundle) {
            areBundlesEqual(value1, value2)
        } else value1 == value2
    }
}

/**
 * The default display's size in pixels, as filled in by Display.getSize.
 */
internal fun Context.getScreenSize(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    return Point().also { display.getSize(it) }
}

// Logging is a no-op; the message is discarded.
internal inline fun <reified T> Any.logMessage(context: Context?, msg: String) {
}
