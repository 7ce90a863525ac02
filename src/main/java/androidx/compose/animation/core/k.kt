/*
 * Wraps an optional callback b behind a selector a. Most selectors cast the argument to one
 * expected type and return the callback's result. The others throw, drain a buffer, or filter an
 * exception copy.
 */
package androidx.compose.animation.core

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialNav

import kotlinx.io.Buffer

class k(
        @JvmField val a: Int,
        @JvmField val b: Function1<Any?, Any?>?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val f = b
        return when (a) {
            0 -> f!!.invoke(p1 as Long)
            1 -> {
                p1 as InspectorInfo
                // After the cast this selector always throws, whatever b holds.
                throw NullPointerException()
            }
            2 -> {
                p1 as Throwable?
                f?.invoke(false)
                Unit
            }
            3 -> f!!.invoke(p1 as Boolean)
            4 -> {
                // Feeds every remaining byte of the buffer to the callback.
                val buffer = p1 as Buffer
                while (!buffer.exhausted()) {
                    f!!.invoke(buffer.readByte())
                }
                true
            }
            5 -> f!!.invoke(p1 as PageHost)
            6 -> f!!.invoke(p1 as LayoutCoordinates)
            7 -> f!!.invoke(p1 as HeaderSportSpecialNav.HeaderTagNav)
            8 -> f!!.invoke(p1 as TeamItem)
            else -> {
                // Keeps the copied exception only if its message matches the original.
                val error = p1 as Throwable?
                runCatching {
                    val copy = f!!.invoke(error) as Throwable
                    // The copy is kept if its message equals either the original's message or the
                    // original's toString. For example, if IllegalStateException("x") is copied
                    // with message "java.lang.IllegalStateException: x", the copy is kept.
                    // runCatching turns any failure, including a null b or a non-Throwable result,
                    // into null.
                    if (error!!.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }
        }
    }
}
