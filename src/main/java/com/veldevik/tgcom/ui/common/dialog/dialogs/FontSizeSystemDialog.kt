/*
 * Shows a font-size picker dialog: a slider sets a text scale, and a bordered preview redraws
 * sample text at that scale. On entering composition the dialog loads the saved scale through
 * getSize, and it pushes every scale change into fontSizeFlow. The confirm and cancel buttons both
 * go through FontSizeDialogLambda. Request builds the dialog and stores itself in the arguments,
 * and the dialog reads it back as its resultEvent.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veldevik.tgcom.ui.common.dialog.ASystemDialog
import com.veldevik.tgcom.ui.common.dialog.DialogRequestEvent
import com.veldevik.tgcom.ui.common.dialog.SystemDialogActionBundle
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.ArticleFontSize
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.CancellationException

class FontSizeSystemDialog : ASystemDialog()
{
    // Request this dialog was created for, read from the fragment arguments
    private val request by lazy {
        // Dialogs created through Request.dialog carry Request under this key, so this lazy read
        // returns that same object, which resultEvent then exposes.
        requireArguments().getSerializable("REQUEST_ARG_KEY") as Request
    }

    /**
     * Holds the slider's latest scale for other code to read. It stays at 1f until the first
     * emission, and as a StateFlow it ignores a value equal to the current one.
     */
    internal val fontSizeFlow = MutableStateFlow(1f) // Default value

    @Composable
    override fun renderContent() {
        // Local scale that drives both the slider and the preview. It starts at 1f, so the first
        // frame renders at normal size before the stored value arrives.
        val state = remember { mutableStateOf(1f) }
        // A constant key makes this run once per entry into composition, replacing the initial 1f
        // with the saved size.
        LaunchedEffect(null) {
            state.value = getSize()
        }
        // Keyed on the value, this effect restarts on every change, so each slider move and the
        // loaded value are both pushed into fontSizeFlow.
        LaunchedEffect(state.value) {
            fontSizeFlow.emit(state.value)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.font_size_dialog_text_size_aa),
                    style = TextStyles.mainRegularTextStyle.copy(
                        color = Colors.greyBlack,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 16.8.sp
                    )
                )
                // Five steps split the range into six intervals, giving seven stops: 0.67, 0.78,
                // 0.89, 1.00, 1.11, 1.22 and 1.33.
                Slider(
                    value = state.value,
                    onValueChange = { state.value = it },
                    modifier = Modifier.weight(1f),
                    steps = 5,
                    valueRange = 0.67f..1.33f
                )
                Text(
                    text = stringResource(R.string.font_size_dialog_text_size_aa),
                    style = TextStyles.mainRegularTextStyle.copy(
                        color = Colors.greyBlack,
                        fontSize = 28.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 33.6.sp
                    )
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = Colors.greyGrey2
                        ),
                        shape = RoundedCornerShape(
                            size = 16.dp
                        )
                    )
                    .padding(
                        all = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws three sample lines, with only the middle one at full opacity and the outer
                // two faded to half.
                for (index in 0..2)
                {
                    // Each line's size is the paragraph style's size times the scale, so at 1.22
                    // the text is 22% larger than normal.
                    Text(
                        text = stringResource(R.string.font_size_dialog_example_text),
                        style = TextStyles.paragraphRegular.copy(
                            color = Colors.greyBlack.copy(
                                alpha = if (index == 1) 1f else 0.5f
                            ),
                            fontSize = TextStyles.paragraphRegular.fontSize * state.value
                        )
                    )
                }
            }
        }
    }

    override val actions: List<SystemDialogActionBundle> get() {
        return listOf(
            SystemDialogActionBundle.PrimaryButton(
                getString(R.string.font_size_dialog_confirm_action)
            ) {
                // Both buttons hand this dialog to FontSizeDialogLambda and differ only in the
                // code passed: 1 for confirm and 2 for cancel.
                FontSizeDialogLambda(this, 1)()
            },
            SystemDialogActionBundle.SecondaryButton(
                getString(R.string.font_size_dialog_cancel_action)
            ) {
                FontSizeDialogLambda(this, 2)()
            }
        )
    }

    override val resultEvent: DialogRequestEvent get() {
        return request
    }

    override val title: String get() {
        return getString(R.string.font_size_dialog_title)
    }

    override val cancelable: Boolean get() {
        return true
    }

    /**
     * Singleton request whose dialog getter builds a fresh dialog on each access and stores itself
     * in that dialog's arguments, closing the loop with request and resultEvent.
     */
    object Request : DialogRequestEvent {
        override val dialog: ASystemDialog get() {
            return FontSizeSystemDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("REQUEST_ARG_KEY", Request)
                }
            }
        }
    }

    companion object{
        /**
         * Reads the first value the info helper's stream yields for the article size key. A
         * missing value, a value that is not ArticleFontSize, an error or an empty stream all give
         * 1f.
         */
        suspend fun getSize(): Float {
            return try {
                RTIUIKitCore.singleton().infoHelper
                    .infoFor("article_style_size")
                    .asFlow()
                    .first()?.let { info ->
                        (info as? ArticleFontSize)?.textSizePercent ?: 1f
                    } ?: 1f
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine, such as the LaunchedEffect
                // leaving composition, is not swallowed as an error by the catch below.
                throw e
            } catch (e: Throwable) {
                1f // Valore di default in caso di errore
            }
        }

    }

}
