/*
 * Builds a full-width simple header whose title is the section label, prefixed by the formatted
 * date and a separator when a date is given.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.utils.capitaliseEachWord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun CHeaderWithTitleDate(
    modifier: Modifier = Modifier,
    sectionTitleLabel: String,
    date: Date?,
    description: String? = null,
    colorsBundle: HeaderPaginationColorsBundle = HeaderPaginationDefaultColors.NORMAL.colorsBundle
) {
    val simpleDateFormat = SimpleDateFormat("d MMMM y", Locale.getDefault())
    // With a date the prefix is day, month name and year in the device locale, passed through
    // capitaliseEachWord, plus " | "; a null date and "News" give just "News".
    val paginationTitle = date?.let {
        simpleDateFormat.format(it).capitaliseEachWord() +
        " | "
    }

    val title = "${paginationTitle ?: ""}$sectionTitleLabel"
    CHeaderSimple(
        modifier = modifier.fillMaxWidth(1F),
        title = title,
        description = description,
        lastUpdate = null,
        colors = colorsBundle.headerBundle
    )
}
