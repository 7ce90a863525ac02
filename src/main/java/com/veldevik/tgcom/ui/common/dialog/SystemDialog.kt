/*
 * Draws the dialog body that ASystemDialog sets as its content: an optional centred title, the
 * caller's content, and a column of full-width buttons built from the action list. ASystemDialog
 * passes its dismissOnBack flag as rounded, which picks between an inset card and a full-screen
 * white surface.
 */
@file:JvmName("ASystemDialogKt")

package com.veldevik.tgcom.ui.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.CSecondaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension
import it.mediaset.rtiuikitnews.view.compose.common.SecondaryButtonDefaultColors

@Composable
fun SystemDialog(
    title: String?,
    actions: List<SystemDialogActionBundle>,
    rounded: Boolean,
    content: @Composable () -> Unit,
) {
    // When rounded, the card gets a 16 dp outer margin and is clipped to 24 dp corners before the
    // white background, so the corners stay transparent. The padding after the background is
    // inner: 32 dp top and bottom, 24 dp at the sides.
    val baseModifier = if (rounded) {
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(24.dp),
            )
            .background(Color.White)
            .padding(
                vertical = 32.dp,
                horizontal = 24.dp,
            )
    } else {
        // When not rounded, white fills all available space with no padding or clipping, so
        // content reaches the edges.
        Modifier
            .background(Color.White)
            .fillMaxSize()
    }

    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title draws nothing, so content starts at the top with no 24 dp gap above it.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(),
                style = TextStyles.mobileHeading3.copy(
                    color = Colors.primaryDefault,
                ),
                textAlign = TextAlign.Center,
            )
        }
        content()
        // The 40 dp gap is skipped for an empty action list, so no blank space follows the
        // content.
        if (actions.isNotEmpty()) {
            Spacer(modifier = Modifier.height(40.dp))
        }
        // The button column is still emitted when actions is empty; it simply has no children.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Buttons appear in list order. Each takes the full width and calls its action's own
            // onClick, which is not wrapped here.
            actions.forEach { action ->
                when (action) {
                    is SystemDialogActionBundle.SecondaryButton -> {
                        // Secondary buttons use the NORMAL secondary colours, and their three
                        // positional booleans are passed through as written. Primary buttons below
                        // are set to the SMALL dimension instead.
                        CSecondaryButton(
                            Modifier.fillMaxWidth(),
                            action.label,
                            false,
                            false,
                            true,
                            colors = SecondaryButtonDefaultColors.NORMAL.colorsBundle,
                            onClick = action.onClick,
                        )
                    }

                    is SystemDialogActionBundle.PrimaryButton -> {
                        CPrimaryButton(
                            Modifier.fillMaxWidth(),
                            action.label,
                            false,
                            dimension = PrimaryButtonDimension.SMALL,
                            colors = PrimaryButtonDefaultColors.NORMAL.colorsBundle,
                            onClick = action.onClick,
                        )
                    }
                }
            }
        }
    }
}
