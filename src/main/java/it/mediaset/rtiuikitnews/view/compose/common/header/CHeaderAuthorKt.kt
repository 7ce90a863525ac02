@file:JvmName("CHeaderAuthorKt")

package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.R

/**
 * Manage the view setup to display title and author
 * @param modifier [Modifier]
 * @param titleLabel Content of the title
 * @param authorLabel Author of the news
 * @param colorsBundle [HeaderSimpleColorsBundle] Color bundle
 */
@Composable
fun CHeaderAuthor(
    modifier: Modifier = Modifier,
    titleLabel: String,
    authorLabel: AnnotatedString?,
    colorsBundle: HeaderSimpleColorsBundle = HeaderSimpleDefaultColors.NORMAL.colorsBundle
) {
    // A simple header with fixed 32.dp top and 8.dp bottom padding added after the caller's
    // modifier. It has no attachment icon or counter, and only the title, author and colors vary.
    CHeaderSimple(
        modifier = modifier.padding(
            top = 32.dp,
            bottom = 8.dp
        ),
        title = titleLabel,
        description = null,
        annotatedDescription = authorLabel,
        lastUpdate = null,
        expandText = stringResource(id = R.string.decrease),
        colors = colorsBundle
    )
}
