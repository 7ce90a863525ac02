/*
 * Draws a snack bar body: a rounded row holding an icon and then a single text label, both tinted
 * with one color.
 */
@file:JvmName("CustomSnackBarKt")

package com.veldevik.tgcom.ui.common.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * Pill-shaped row: icon and text in contentColor over background.
 */
@Composable
fun SnackBarContent(
    modifier: Modifier,
    icon: Painter,
    text: String,
    contentColor: Color,
    background: Color,
) {
    // The clip to a 24dp rounded shape comes before the rectangular background, so the fill shows
    // rounded ends. The padding comes after the background, so it acts as inner spacing, and the
    // caller's modifier wraps everything outside the clip.
    Row(
        modifier = modifier.clip(shape = RoundedCornerShape(24.dp))
            .background(color = background, shape = RectangleShape)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = icon,
            modifier = Modifier.size(20.dp),
            contentDescription = null,
            tint = contentColor
        )
        // The text's 8dp end padding adds to the row's 8dp horizontal padding, giving a 16dp right
        // inset against 8dp on the icon side.
        Text(
            text = text,

            modifier = Modifier.padding(end = 8.dp),
            style = TextStyles.labelSmall,
            color = contentColor
        )
    }
}
