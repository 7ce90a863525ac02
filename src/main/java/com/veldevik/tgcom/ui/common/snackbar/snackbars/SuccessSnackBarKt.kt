/*
 * Draws the success snackbar body by handing the text, a success icon and the primary style colour
 * on a white background to the shared SnackBarContent.
 */
@file:JvmName("SuccessSnackBarKt")

package com.veldevik.tgcom.ui.common.snackbar.snackbars

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.veldevik.tgcom.ui.common.snackbar.SnackBarContent
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.styles.Colors

@Composable
fun SuccessContent(
    text: String,
) = SnackBarContent(
    modifier = Modifier,
    icon = painterResource(R.drawable.ic_success),
    text = text,
    contentColor = Colors.primaryDefault,
    background = Color.White,
)
