package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CSearchTextField

/**
 * Components - [CHeaderSearch]
 *
 * Header Search screen
 *
 * @param modifier - general customization
 * @param titleLabel - Text header title to be shown.
 * @param searchText - Initial string to be set.
 * @param placeholder - Text placeholder.
 * @param iconRes - Icon resource drawable to be used on search-icon button.
 * @param bundle - see [HeaderSearchDefaultColors]
 * @param onIconClick - icon button click event
 * @param onSearchValueChange - Function listener, called text field value change
 */
@Composable
fun CHeaderSearch(
    modifier: Modifier = Modifier,
    titleLabel: String,
    searchText: String = "",
    placeholder: String = stringResource(id = R.string.search),
    @DrawableRes iconRes: Int = R.drawable.search,
    bundle: HeaderSearchColorsBundle = HeaderSearchDefaultColors.NORMAL.colorsBundle,
    onIconClick: (() -> Unit)? = null,
    onSearchValueChange: (text: String) -> Unit,
) {
    // Search text is passed through as the initial value; this component keeps no text state
    // itself.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title color comes from the bundle and replaces only the color of the base heading
        // style.
        Text(
            text = titleLabel,
            style = TextStyles.mobileHeading0.copy(color= bundle.titleColor)
        )

        // The 32dp top padding spaces the field below the title; the icon click may be null while
        // the value-change listener is always required.
        CSearchTextField(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            value = searchText,
            placeholder = placeholder,
            actionIconRes = iconRes,
            colors = bundle.searchTextFieldColorsBundle,
            onSearch = onIconClick,
            onSearchValueChange = onSearchValueChange
        )
    }
}
