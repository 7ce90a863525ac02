/*
 * Renders four Compose toolbars: a home bar, an article-style bar with optional action icons, a
 * section bar, and a bar with a back control and a title. Every icon is an Image whose taps are
 * caught by detectTapGestures inside pointerInput and passed to a lambda from the caller, so all
 * navigation and actions are handled outside these functions. The only state is the read-later
 * status, which is collected from a Flow. Each bar applies 16dp padding on top of the caller's
 * modifier. Icons are tinted with Colors.primaryDefault, while the logo gets no color filter and
 * keeps its own colours.
 */
@file:JvmName("CTGComToolbarKt")

package com.veldevik.tgcom.ui.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.flow.Flow

/**
 * Places search, logo and profile in a Row. The two weighted spacers share the leftover width
 * equally. Because both side icons are 28dp, this centres the logo in the row.
 */
@Composable
fun CHomePageTGComToolbar(modifier: Modifier, onLogoClick: () -> Unit, onSearchClick: () -> Unit, onProfileClick: () -> Unit)
{
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .size(28.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onSearchClick()
                    }
                },
            painter = painterResource(id = R.drawable.ic_drawer_search),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )
        // Only the ratio between the two weights matters here. A pair of 0.5 values splits the
        // space the same way a pair of 1.0 values would.
        Spacer(Modifier.weight(0.5f))
        // ContentScale.Fit scales the logo drawable to fit inside the fixed 84.64516 by 32dp box
        // while keeping its aspect ratio.
        Image(
            modifier = Modifier
                .width(84.64516.dp)
                .height(32.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onLogoClick()
                    }
                },
            painter = painterResource(id = R.drawable.ic_tgcom_24_new_logo),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.weight(0.5f))
        Image(
            modifier = Modifier
                .size(28.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onProfileClick()
                    }
                },
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )
    }

}

/**
 * Puts the back icon at the start. The single spacer with weight 1 takes all the free width, which
 * pushes the other icons to the end. spacedBy(16dp) also adds a gap on each side of the spacer.
 * Icons turned off by the flags are left out of the layout entirely, so the group at the end
 * shrinks instead of keeping empty slots.
 */
@Composable
fun CLeafToolbar(
    modifier: Modifier,
    showComments: Boolean,
    showReadLater: Boolean,
    readLaterStatusFlow: Flow<Boolean>,
    onBackButtonClicked: () -> Unit,
    onTextResizeButtonClicked: () -> Unit,
    onListenButtonClicked: () -> Unit,
    onCommentsButtonClicked: () -> Unit,
    onShareButtonClicked: () -> Unit,
    onReadLaterButtonClicked: (checked: Boolean) -> Unit
)
{
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onBackButtonClicked()
                    }
                },
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )
        Spacer(Modifier.weight(1.0f))
        Image(
            modifier = Modifier
                .size(24.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onTextResizeButtonClicked()
                    }
                },
            painter = painterResource(id = R.drawable.ic_font_resize),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )

        // When showComments is false, no child is emitted at all. spacedBy then places the
        // text-resize icon and the share icon just 16dp apart.
        if(showComments)
        {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            onCommentsButtonClicked()
                        }
                    },
                painter = painterResource(id = R.drawable.ic_comments),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Colors.primaryDefault)
            )
        }

        Image(
            modifier = Modifier
                .size(24.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onShareButtonClicked()
                    }
                },
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )

        if(showReadLater)
        {
            // Collection runs only while this branch is in the composition. The value is false
            // until the flow emits. If showReadLater turns false, collection stops. When it turns
            // true again, the value starts over at false.
            val readLaterState = readLaterStatusFlow.collectAsState(initial = false)

            Image(
                modifier = Modifier
                    .size(24.dp)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // Passes the status as it is at the moment of the tap, which is the
                            // value before any toggle. The gesture block keeps the same State
                            // object across recompositions, so reading value here still sees the
                            // latest emission even though the key is Unit.
                            onReadLaterButtonClicked(readLaterState.value)
                        }
                    },
                painter = painterResource(
                    id = if (readLaterState.value) R.drawable.ic_read_later_checked
                    else R.drawable.ic_read_later
                ),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Colors.primaryDefault)
            )
        }
    }
}

/**
 * Uses a Box instead of a Row, so the start group, the logo and the profile icon are each placed
 * on their own. The logo stays centred on the full width however wide the start group is. Because
 * Box does not reserve space between its children, they may overlap on narrow widths.
 */
@Composable
fun CSectionTGComToolbar(modifier: Modifier, onBackButtonClicked: () -> Unit, onLogoClick: () -> Unit, onSearchClick: () -> Unit, onProfileClick: () -> Unit)
{
    Box(modifier = modifier.padding(16.dp)) {

        // Keeps back and search together at the start, 8dp apart. They are vertically centred on
        // each other and aligned to the Box's start edge.
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            onBackButtonClicked()
                        }
                    },
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Colors.primaryDefault)
            )

            Image(
                modifier = Modifier
                    .size(28.dp)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            onSearchClick()
                        }
                    },
                painter = painterResource(id = R.drawable.ic_drawer_search),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Colors.primaryDefault)
            )
        }
        // Alignment.Center centres the logo in the whole Box. In the home bar, by contrast,
        // centring depends on the two side icons having equal widths.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .width(84.64516.dp)
                .height(32.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onLogoClick()
                    }
                },
            painter = painterResource(id = R.drawable.ic_tgcom_24_new_logo),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )
        Image(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(28.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onProfileClick()
                    }
                },
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )
    }
}

/**
 * Puts the back icon at the start and centres the title across the full padded width. A long title
 * is not pushed aside by the icon and can draw over it.
 */
@Composable
fun CTitleTGComToolbar(modifier: Modifier, title: String, onBackButtonClicked: () -> Unit)
{
    Box(modifier = modifier.padding(16.dp)) {

        Image(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(24.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onBackButtonClicked()
                    }
                },
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Colors.primaryDefault)
        )

        // The title style comes from mobileHeading4, with its colour replaced so the text matches
        // the icon tint.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            style = TextStyles.mobileHeading4.copy(color = Colors.primaryDefault)
        )
    }
}
