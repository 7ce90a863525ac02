/*
 * Draws a news section's sub-header bar and a tab strip in Compose, and passes link taps to a
 * caller-supplied callback as Link values. CSubHeader stacks an optional background image under a
 * column that holds a breadcrumb and menu row, an animated two-column sub-menu panel and a bottom
 * spacer. The panel is driven by two remembered values, isOpen and openedMenu, which the menu
 * buttons update together. CTabMenu draws pill-shaped tabs for NavItem entries and highlights the
 * selected ones. Three small helpers turn the first or last breadcrumb link, or a menu item, into
 * a call to the callback.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.flow.Flow
import java.util.Locale
import kotlin.math.ceil

/**
 * Sub-header with breadcrumb links, or a title, on the left and nav items on the right; items that
 * own a position-less sub-item group open a panel below the bar instead of navigating.
 */
@Composable
fun CSubHeader(modifier: Modifier = Modifier,
              schema: ColorSchema?,
              links: Array<VisualLink>?,
              navItems: Array<NavItemInterface>?,
              image: IImage?,
              title: String?,
              followStatusFlow: Flow<Boolean>,
              onFollowButtonClicked: () -> Unit,
              onLinkClicked: (Link) -> Unit) {

    // Reads false until followStatusFlow emits its first value.
    val isFollowed by followStatusFlow.collectAsState(initial = false)
    // openedMenu is never cleared when the panel closes, so the panel's exit animation can still
    // draw the last menu's items.
    var isOpen by remember { mutableStateOf(false) }
    // Over an image the text defaults to white; without one it defaults to the brand colour, or to
    // grey for menu text. Schema colours, when present, override both defaults.
    val defaultCtaTextColor = if(image == null) Colors.primaryDefault else Colors.greyWhite
    val defaultCtaFollowTextColor = if(image == null) Colors.greyGrey3 else Colors.greyWhite
    var openedMenu by remember { mutableStateOf<NavItemInterface?>(null) }
    Box {
        // matchParentSize makes the image take the size the column gives the Box rather than
        // setting it, and FILL_WIDTH with bottom-start alignment keeps the picture's lower part in
        // view.
        image?.let {
            ImageLoader(
                Modifier.matchParentSize(),
                it,
                "",
                rememberImageLoaderBundle(
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_4_5,
                    errorRes = PlaceHolderDefinitions.placeHolder_4_5,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    scale = ImageLoaderContentScale.FILL_WIDTH,
                    alignment = Alignment.BottomStart
                ))

        }

        Column(modifier = modifier
            .fillMaxWidth()) {
            val menuCopy = navItems
            val linksCopy = links
            // The row is drawn only when there is at least one link or one menu item; with
            // neither, only the panel area and the spacer remain.
            if(!linksCopy.isNullOrEmpty() || !menuCopy.isNullOrEmpty()) {
                // Over an image the row gets a 20% black tint for contrast; without one it gets a
                // flat light grey. The horizontal scroll lets long menus run past the screen edge.
                Row(modifier = modifier.background(
                    color = if(image == null) Colors.greyGrey1 else Colors.greyBlack.copy(
                        alpha = 0.2f
                    ), shape = RectangleShape
                )
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(horizontal = 16.dp)
                    .horizontalScroll(
                        rememberScrollState(), true
                    ), verticalAlignment = Alignment.CenterVertically) {
                    // Breadcrumb trace by link count: 1 shows "A"; 2 shows "A > B"; 4 shows "A >
                    // ... > D", so middle links never appear. Only the first and last labels are
                    // clickable. With no links, the upper-cased title is shown instead, or empty
                    // text if the title is null.
                    if (!linksCopy.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier.clickable { openFirstLink(linksCopy, onLinkClicked) },
                            text = (linksCopy.first().label ?: "").uppercase(Locale.ROOT),
                            style = TextStyles.mobileHeading5.copy(
                                color = schema?.ctaTextColor?.toColor() ?: defaultCtaTextColor
                            )
                        )
                        // The ellipsis marks the skipped middle links and is not clickable.
                        if(linksCopy.size > 2) {
                            Image(
                                painter = painterResource(id = R.drawable.chevron_right),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(
                                    schema?.ctaTextColor?.toColor() ?: defaultCtaTextColor
                                ),
                                modifier = Modifier
                                    .padding(start = 2.dp, end = 8.dp)
                                    .size(16.dp),
                            )
                            Text(
                                text =  "...",
                                style = TextStyles.mobileHeading5.copy(
                                    color = schema?.ctaTextColor?.toColor() ?: defaultCtaTextColor
                                )
                            )
                        }
                        // Every count other than 1 ends with the last link, so with 2 links the
                        // ellipsis is skipped but the last link still shows.
                        if (linksCopy.size != 1) {
                            Image(
                                painter = painterResource(id = R.drawable.chevron_right),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(
                                    schema?.ctaTextColor?.toColor() ?: defaultCtaTextColor
                                ),
                                modifier = Modifier
                                    .padding(start = 2.dp, end = 8.dp)
                                    .size(16.dp),
                            )
                            Text(
                                text =  (linksCopy.last().label ?: "").uppercase(Locale.ROOT),
                                style = TextStyles.mobileHeading5.copy(
                                    color = schema?.ctaTextColor?.toColor() ?: defaultCtaTextColor
                                ),
                                modifier = Modifier.clickable { openLastLink(linksCopy, onLinkClicked) },
                            )
                        }

                    }
                    else
                        Text(
                            text =  (title ?: "").uppercase(Locale.ROOT),
                            style = TextStyles.mobileHeading5.copy(
                                color = schema?.ctaTextColor?.toColor() ?: defaultCtaTextColor
                            )
                        )

                    // The vertical divider separates the breadcrumb from the menu and appears only
                    // when there are menu items.
                    if (!menuCopy.isNullOrEmpty()) {
                        Divider(
                            Modifier
                                .padding(start = 16.dp, end = 24.dp)
                                .height(24.dp)
                                .width(2.dp),
                            color = schema?.textColor?.toColor() ?: defaultCtaFollowTextColor
                        )


                        //  Show menu items
                        menuCopy.forEach {
                            // An item counts as having a sub-menu when any of its subItems has a
                            // null position; the first such group is also the one whose items fill
                            // the panel.
                            val itemsWithoutPosition = it.subItems?.firstOrNull { item -> item.position == null }
                            when (itemsWithoutPosition) {
                                // Tapping requires the item to be a NavItem; any other
                                // NavItemInterface makes the cast throw ClassCastException.
                                null -> {
                                    // Plain link, no sub-menu
                                    Text(
                                        modifier = Modifier
                                            .padding(end = 16.dp)
                                            .clickable { openNavItemLink(it as NavItem, onLinkClicked) },
                                        text = it.title ?: "",
                                        style = TextStyles.labelRegular.copy(
                                            color = schema?.textColor?.toColor() ?: defaultCtaFollowTextColor
                                        )
                                    )
                                }
                                else -> {
                                    // Item that toggles its sub-menu
                                    CLinkButton(
                                        modifier = Modifier.padding(end = 16.dp),
                                        label = it.title ?: "",
                                        size = LinkSize.MEDIUM,
                                        color = schema?.textColor?.toColor()
                                            ?: if (isOpen && openedMenu == it) defaultCtaTextColor else defaultCtaFollowTextColor,
                                        icon = if (isOpen && openedMenu == it) R.drawable.chevron_up else R.drawable.chevron_down,
                                        onClick = {
                                            if (isOpen && openedMenu == it) {
                                                // Tapping the item that is already open closes the
                                                // panel but leaves openedMenu set.
                                                isOpen = false
                                            } else {
                                                // Tapping another item while a panel is open swaps
                                                // the panel's content without closing it, because
                                                // isOpen is already true.
                                                openedMenu = it
                                                isOpen = true
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The content comes from openedMenu's first position-less group; if that group or its
            // items are null, the panel shows nothing. divIndex rounds up, so with 5 items the
            // left column gets 3 and the right gets 2, and 1 item goes to the left column alone.
            androidx.compose.animation.AnimatedVisibility(visible = isOpen) {
                //  Show sub-items content
                openedMenu?.subItems?.firstOrNull { it.position == null }?.items?.let { items ->
                    val divIndex = ceil(items.size / 2.0).toInt()
                    // Two half-width columns aligned to start and end sit side by side in this
                    // Box. Over an image the background is 60% black; without one it is the dark
                    // brand colour.
                    Box(
                        modifier = modifier
                            .background(
                                color = if (image == null) Colors.primaryDark
                                else Colors.greyBlack.copy(alpha = 0.6f), shape = RectangleShape
                            )
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    ) {
                        Column(
                            modifier = modifier
                                .align(Alignment.TopStart)
                                .fillMaxWidth(0.5f)
                                .padding(top = 24.dp, end = 8.dp, bottom = 8.dp)
                        ) {
                            // The left column takes the first divIndex items.
                            items.take(divIndex)
                                .forEach {
                                    // Each sub-item must be a NavItem, or this cast throws
                                    // ClassCastException.
                                    val item = it as NavItem

                                    // clickable comes before the bottom padding, so the 16dp gap
                                    // under each label also takes taps.
                                    Text(
                                        modifier = Modifier
                                            .clickable { openNavItemLink(item, onLinkClicked) }
                                            .padding(bottom = 16.dp),
                                        text = item.title ?: "",
                                        style = TextStyles.labelRegular.copy(
                                            color = Colors.greyWhite
                                        )
                                    )
                                }
                        }
                        Column(
                            modifier = modifier
                                .align(Alignment.TopEnd)
                                .fillMaxWidth(0.5f)
                                .padding(start = 8.dp, top = 24.dp, bottom = 8.dp)
                        ) {
                            // The right column takes the remaining items after divIndex.
                            items.drop(divIndex)
                                .forEach {
                                    val item = it as NavItem
                                    Text(
                                        modifier = Modifier
                                            .clickable { openNavItemLink(item, onLinkClicked) }
                                            .padding(bottom = 16.dp),
                                        text = item.title ?: "",
                                        style = TextStyles.labelRegular.copy(
                                            color = Colors.greyWhite
                                        )
                                    )
                                }
                        }

                    }
                }
            }
            // Because the image only matches the column's size, this 100dp spacer is what leaves
            // room for the picture to show below the bar.
            if(image != null) {
                Spacer(modifier.size(100.dp))
            }
        }
    }
}

/**
 * Horizontal scrolling strip of pill tabs on white. Selected tabs use the brand colour with white
 * text; the rest use the light brand colour with brand text. Each tap opens the tab's link.
 */
@Composable
fun CTabMenu(
    modifier: Modifier = Modifier,
    tabs: Array<NavItemInterface>,
    onLinkClicked: (Link) -> Unit
) = Row(modifier = modifier
    .fillMaxWidth()
    .background(Colors.greyWhite, RectangleShape)
    .padding(vertical = 16.dp)
    .horizontalScroll(rememberScrollState(), true),
    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)) {
    // The spacedBy(8.dp) gap also comes after this spacer, so the first tab sits 16dp from the
    // edge; the trailing spacer does the same at the end.
    Spacer(Modifier.size(8.dp))
    for (item in tabs) {
        // Entries that are not NavItem are skipped without drawing anything, unlike in CSubHeader,
        // where a cast is used.
        val navItem = item as? NavItem ?: continue
        // Because clickable comes after padding, only the label area inside the 20dp by 10dp
        // padding reacts to taps, not the whole pill.
        Text(
            modifier = Modifier
                .background(
                    color = if (navItem.selected == true) Colors.primaryDefault else Colors.primaryLight,
                    shape = RoundedCornerShape(32.dp)
                )
                .padding(horizontal = 20.dp, vertical = 10.dp)
                .clickable { openNavItemLink(navItem, onLinkClicked) },
            text = (navItem.title ?: "").uppercase(Locale.ROOT),
            style = TextStyles.labelSmallMedium.copy(
                color = if (navItem.selected == true) Colors.greyWhite else Colors.primaryDefault
            )
        )
    }
    Spacer(Modifier.size(8.dp))
}

/** The first breadcrumb link's click: opens the first of [links]. */
internal fun openFirstLink(links: Array<VisualLink>, onLinkClicked: (Link) -> Unit) {
    // first() throws NoSuchElementException on an empty array; CSubHeader calls this only after
    // checking that links is not empty.
    onLinkClicked(links.first().toLink())
}

/** The last breadcrumb link's click: opens the last of [links]. */
internal fun openLastLink(links: Array<VisualLink>, onLinkClicked: (Link) -> Unit) {
    // last() has the same non-empty precondition as first() in openFirstLink.
    onLinkClicked(links.last().toLink())
}

/** A menu item's click: opens its link, if it has one. */
internal fun openNavItemLink(navItem: NavItem, onLinkClicked: (Link) -> Unit) {
    // If the item has no link, the tap does nothing and the callback is not called.
    navItem.link?.let(onLinkClicked)
}
