/*
 * Packs four unrelated callbacks into one lambda type. The code a picks the branch, and c and b
 * are cast to whatever that branch expects, so a mismatched pair fails with ClassCastException
 * only when invoked. Branch 0 is the result-capture helper that a_2 relies on. The other branches
 * round a value derived from a provider and coordinates, run a menu item's action with its
 * session, or wrap a classification's intent in a PendingIntent.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.PendingIntent
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.round
import kotlin.jvm.internal.Ref

/**
 * Runs one of several context menu callbacks on [c] and [b], selected by [a].
 */
class b(
    @JvmField val a: Int,
    @JvmField val c: Any,
    @JvmField val b: Any,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (a) {
            0 -> {
                // Stores the block's result in the shared reference.
                (c as Ref.ObjectRef<Any?>).element = (b as Function0<*>).invoke()
                Unit
            }
            1 -> {
                val provider = c as TextContextMenuDataProvider
                val function = b as Function0<*>
                provider.c2(function.invoke() as LayoutCoordinates).round()
            }
            2 -> {
                val item = c as TextContextMenuItem
                val session = b as TextContextMenuSession
                item.d.invoke(session)
                Unit
            }
            else -> {
                val context = c as Context
                val classification = b as TextClassification
                val text = classification.text
                // The request code is the hash of the classification text, or 0 when the text is
                // null, so classifications with equal text share a request code. With a matching
                // intent, FLAG_UPDATE_CURRENT updates the existing PendingIntent rather than
                // creating another, and FLAG_IMMUTABLE stops receivers from altering it.
                TextClassificationHelperApi28.a(
                    PendingIntent.getActivity(
                        context,
                        text?.hashCode() ?: 0,
                        classification.intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                Unit
            }
        }
    }
}
