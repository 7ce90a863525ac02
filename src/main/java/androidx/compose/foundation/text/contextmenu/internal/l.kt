/*
 * Bundles three unrelated five-argument bodies behind one Function5, chosen by classId. Branches 0
 * and 1 are the same composable body. Each takes a menu session, a data provider, a dismiss
 * callback, the composer and a changed-bits Int, folds those bits into a dirty mask, and then
 * either calls the dropdown provider function or calls composer.E(). Branch 2 sends the selected
 * slice of a text to one chosen activity through a PROCESS_TEXT intent. Any other classId casts
 * its five arguments and packs them into a Tuple5.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextRange
import arrow.core.Tuple5
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.Metric

// Shared five-argument callback; classId selects which body runs.
class l(@JvmField val classId: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, obj5: Any?): Any? {
        return when (classId) {
            0 -> {
                val platformSession = obj as TextContextMenuSession
                val customDataState = obj2 as TextContextMenuDataProvider
                val onDismiss = obj3 as Function0<*>
                val composer = obj4 as Composer
                val changed = obj5 as Int
                // Compose change-tracking bits decide whether the dropdown is recomposed or skipped.
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.L(platformSession) else composer.z(platformSession)) 4 else 2) or changed
                } else {
                    changed
                }
                // Each argument owns a field in changed: the bits of value 6 for the session, 0x30
                // for the provider and 0x180 for onDismiss. When a field is zero, composer.L or
                // composer.z is called on that argument, with bit 8 or 0x40 choosing which. The
                // branch then writes 4, 32 or 256 when that call returns true, and 2, 16 or 128
                // otherwise. A non-zero field from the caller is kept as is.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.L(customDataState) else composer.z(customDataState)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.z(onDismiss)) 256 else 128)
                }
                // 0x493 is 1171, and 1170 is that mask without bit 0. The second argument is
                // therefore false only when the fields read 2, 16 and 128, bit 1024 is set and bit
                // 0 is clear. Example: changed = 0 with all three composer calls true gives dirty
                // = 4 + 32 + 256 = 292. Since 292 and 0x493 is 0, the argument is true.
                if (composer.p(dirty and 1, (dirty and 0x493) != 1170)) {
                    // Masking with 0x3fe (1022) keeps bits 1 to 9. The three argument fields are
                    // passed on, while bit 0 and everything from 1024 upward are dropped. With
                    // dirty = 292, the callee receives 292.
                    DefaultTextContextMenuDropdownProvider_androidKt.c(platformSession, customDataState, onDismiss, composer, dirty and 0x3fe)
                } else {
                    composer.E()
                }
                Unit
            }
            // Same body as branch 0, reached through a separate classId.
            1 -> {
                val platformSession = obj as TextContextMenuSession
                val customDataState = obj2 as TextContextMenuDataProvider
                val onDismiss = obj3 as Function0<*>
                val composer = obj4 as Composer
                val changed = obj5 as Int
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.L(platformSession) else composer.z(platformSession)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.L(customDataState) else composer.z(customDataState)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.z(onDismiss)) 256 else 128)
                }
                if (composer.p(dirty and 1, (dirty and 0x493) != 1170)) {
                    DefaultTextContextMenuDropdownProvider_androidKt.c(platformSession, customDataState, onDismiss, composer, dirty and 0x3fe)
                } else {
                    composer.E()
                }
                Unit
            }
            2 -> {
                val context = obj as Context
                val resolveInfo = obj2 as ResolveInfo
                val booleanValue = obj3 as Boolean
                val charSequence = obj4 as CharSequence
                val range = obj5 as TextRange
                // The slice bounds come from TextRange.g and TextRange.f applied to the range's
                // packed value. Only that slice, not the whole text, is copied to a String, and
                // subSequence throws if the bounds fall outside charSequence.
                val string = charSequence.subSequence(TextRange.g(range.a), TextRange.f(range.a)).toString()
                // The boolean becomes the read-only extra, which tells the receiving activity
                // whether it may hand back replacement text.
                val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                    .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue)
                val activityInfo: ActivityInfo = resolveInfo.activityInfo
                // Setting the class name from the ResolveInfo makes the intent explicit, so
                // exactly that activity is targeted and no other handler is chosen. startActivity
                // throws if the activity cannot be started.
                val targetIntent = intent.setClassName(activityInfo.packageName, activityInfo.name)
                targetIntent.putExtra("android.intent.extra.PROCESS_TEXT", string)
                context.startActivity(targetIntent)
                Unit
            }
            else -> Tuple5(obj as Metric, obj2 as SdkConfiguration, obj3 as Int, obj4 as Int, obj5 as Int)
        }
    }
}
