/*
 * Lays out scrollable text beside a custom scroll bar, capped at 320dp tall. Both children share
 * one scroll state, so the bar follows how far the text has been scrolled.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.veldevik.tgcom.ui.common.CustomScrollBar

import it.mediaset.rtiuikitnews.styles.TextStyles

@Composable
fun disclaimerContent(title: AnnotatedString) {
    val scrollState = rememberScrollState()
    // One shared modifier makes the text box and the bar stretch to the same height inside the
    // row.
    val heightModifier = Modifier.fillMaxHeight()

    Row(
        modifier = Modifier.heightIn(max = 320.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ){
        // Weight gives the text all the width left after the bar and the 16dp gap, and
        // verticalScroll lets text taller than the 320dp cap be scrolled.
        Box(modifier = Modifier
            .weight(1f, fill = true)
            .then(heightModifier)
            .verticalScroll(scrollState),
            contentAlignment = Alignment.TopStart){
            Text(text = title, style = TextStyles.mobileSubHeading.copy(color = Color.Black))
        }
        CustomScrollBar(state = scrollState, modifier = heightModifier, mrMinus = 4f)
    }

}
