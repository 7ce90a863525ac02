/*
 * A pill-shaped, single-line search input for Compose. It keeps its own copy of the typed text in
 * remembered state and reports every edit to the caller through onSearchValueChange. Any keyboard
 * action and a tap on the action icon go to the optional onSearch callback. Focus changes switch
 * the background and icon tint between the normal and focused colors of the bundle. A clear icon
 * appears only while there is text, and it empties both the local state and the caller's copy.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * Composable SearchTextField
 *
 * @param value: initial search string.
 * @param placeholder: placeholder text.
 * @param actionIconRes: search action icon.
 * @param clearIconRes: clear text icon, shown only when the text is not empty.
 * @param colors: colors bundle, optional default is NORMAL
 * @param onSearch: search click action (done,enter etc..)
 * @param onSearchValueChange: Event callback for every change of value
 *
 * */
@Composable
fun CSearchTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = stringResource(id = R.string.search),
    @DrawableRes actionIconRes: Int = R.drawable.search,
    @DrawableRes clearIconRes: Int = R.drawable.close,
    colors: SearchTextFieldColorsBundle = SearchTextFieldDefaultColors.NORMAL.colorsBundle,
    onSearch: (() -> Unit)? = null,
    onSearchValueChange: (String) -> Unit
) {
    // The initial value is read only on first composition, because remember has no key. A later
    // different value passed by the caller is not shown; the field shows only what the user typed
    // or cleared.
    val textState = remember { mutableStateOf(value) }
    val interactionSource = remember { MutableInteractionSource() }

    // The icon tint and the background below start from the unfocused colors. Only onFocusHandler
    // changes them, so a new colors bundle takes effect here at the next focus event.
    val focusedIconColor = remember { mutableStateOf(colors.searchIconColor) }
    val focusedBackground = remember { mutableStateOf(colors.searchBackgroundColor) }

    // Keyed on colors so a new bundle yields a handler that reads the new colors, while it still
    // writes the same remembered states. For example, gaining focus sets the tint to
    // searchFocusIconColor and the background to searchFocusBackgroundColor; losing focus sets
    // them back to searchIconColor and searchBackgroundColor.
    val onFocusHandler = remember(key1 = colors) {
        { focusState: FocusState ->
            focusedIconColor.value =
                if (focusState.isFocused) colors.searchFocusIconColor else colors.searchIconColor
            focusedBackground.value =
                if (focusState.isFocused) colors.searchFocusBackgroundColor else colors.searchBackgroundColor
        }
    }

    // When onSearch is null, the icon tap and every keyboard action do nothing.
    val onActionClick = { onSearch?.invoke() }
    // The trailing Unit makes the lambda return Unit rather than the Unit? from the safe call, so
    // it matches the type that KeyboardActions expects.
    val onSearchAction = { _: KeyboardActionScope -> onSearch?.invoke(); Unit }
    // The local state is written first because BasicTextField shows only textState. Without that
    // write the typed character would not appear, even though the caller would still be notified.
    val onValueChange = { text: String ->
        textState.value = text
        onSearchValueChange(text)
    }

    // A 50 percent corner radius on the smaller side gives fully rounded ends. At the 56.dp
    // minimum height, each end is a 28.dp half circle.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(percent = 50))
            .heightIn(min = 56.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is drawn with a rectangle because the parent clip already rounds it. The
        // keyboard shows a Search key, but all six IME actions are routed to onSearch, so whatever
        // action key the keyboard sends still starts a search.
        BasicTextField(
            value = textState.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .background(
                    focusedBackground.value,
                    shape = RectangleShape
                )
                .onFocusChanged(onFocusHandler)
                .fillMaxSize()
                .align(Alignment.CenterStart),
            textStyle = TextStyles.inputPlaceholderMedium.copy(colors.searchColor),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onDone = onSearchAction,
                onGo = onSearchAction,
                onNext = onSearchAction,
                onPrevious = onSearchAction,
                onSearch = onSearchAction,
                onSend = onSearchAction
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = textState.value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(
                            text = placeholder,
                            style = TextStyles.inputPlaceholderMedium.copy(colors.searchHintColor)
                        )
                    },
                    leadingIcon = null,
                    trailingIcon = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Reading textState here makes the clear icon appear on the first
                            // typed character and disappear once the text is empty again.
                            if (textState.value.isNotEmpty()) {
                                Icon(
                                    painter = painterResource(id = clearIconRes),
                                    contentDescription = placeholder,
                                    modifier = Modifier
                                        .padding(end = 16.dp)
                                        .size(18.dp)
                                        .clearClickable {
                                            // Clearing resets the local text and reports an empty
                                            // string to the caller, but does not call onSearch.
                                            textState.value = ""; onSearchValueChange("")
                                        },
                                    tint = focusedIconColor.value
                                )
                            }
                            // The action icon is always shown. Its explicit tint follows the focus
                            // state, unlike the fixed trailingIconColor passed in the decoration
                            // colors.
                            Icon(
                                painter = painterResource(id = actionIconRes),
                                contentDescription = placeholder,
                                modifier = Modifier
                                    .padding(end = 24.dp)
                                    .size(24.dp)
                                    .clearClickable { onActionClick() },
                                tint = focusedIconColor.value
                            )
                        }
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colors.searchColor,
                        backgroundColor = focusedBackground.value,
                        cursorColor = colors.searchColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        leadingIconColor = colors.searchIconColor,
                        trailingIconColor = colors.searchIconColor,
                        placeholderColor = colors.searchHintColor
                    ),
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(start = 24.dp, end = 16.dp)
                )
            }
        )
    }
}
