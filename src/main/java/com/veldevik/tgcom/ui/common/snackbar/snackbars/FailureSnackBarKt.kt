/*
 * Draws the failure snackbar body by handing the text, a failure icon and the secondary style
 * colour on a white background to the shared SnackBarContent, with no extra modifier.
 */
@file:JvmName("FailureSnackBarKt")

package com.veldevik.tgcom.ui.common.snackbar.snackbars

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.veldevik.tgcom.ui.common.snackbar.SnackBarContent
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.styles.Colors

@Composable
fun FailureContent(
    text: String,
) = SnackBarContent(
    modifier = Modifier,
    icon = painterResource(R.drawable.ic_failure),
    text = text,
    contentColor = Colors.secondaryDefault,
    background = Color.White,
)
