/*
 * Builds a side-menu drawer in Jetpack Compose from a list of navigation entries, each paired with
 * a layout. CSideMenuTGComDrawer filters that list by session state and then renders each entry:
 * placeholder entries are chosen by their resolverType string, and plain NavItems become rows or a
 * tag section. Every tap goes out through one onClick callback, which receives either a NavItem or
 * a marker string such as "login", "logout" or a link. Tapping a row that has sub-items stores it
 * as selected and toggles the expanded state, which shows an animated sub-menu built by
 * SubMenuHeader; the back row clears both.
 */
package com.veldevik.tgcom.ui.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.obvara.tgcom.R
import it.mediaset.lab.sdk.model.RTILabUser
import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.other.NavItemFlag
import it.mediaset.rtiuikitcore.model.graphql.other.NavItemLayout
import it.mediaset.rtiuikitcore.model.graphql.other.NavLayout
import it.mediaset.rtiuikitcore.model.graphql.other.PlaceholderNavItem
import it.mediaset.rtiuikitcore.view.common.FlowRow
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CLinkButton
import it.mediaset.rtiuikitnews.view.compose.common.CSearchTextField
import it.mediaset.rtiuikitnews.view.compose.common.LinkSize
import it.mediaset.rtiuikitnews.view.compose.common.SearchTextFieldDefaultColors

import java.util.ArrayList

/**
 * Draws the dark account band. The first padding sits outside the background and leaves a 16dp gap
 * below the band, while the second padding spaces the content inside it.
 */
@Composable
private fun UserProfileSection(
    user: RTILabUser?,
    onLoginClick: (Any?) -> Unit,
    loggedIn: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(
                color = Colors.primaryDark,
                shape = RectangleShape
            )
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When logged out, this shows a title plus a tappable login row; when logged in, it shows
        // only the user's name.
        if (!loggedIn) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(R.string.profile_menu_title),
                style = TextStyles.mobileHeading4.copy(color = Colors.greyWhite)
            )
            // The whole row, text and chevron together, is the tap target, and it passes the
            // marker string "login" to the callback rather than a NavItem.
            Row(
                modifier = Modifier
                    .clearClickable { onLoginClick("login") },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.profile_menu_login),
                    style = TextStyles.labelBigMedium.copy(color = Colors.greyWhite)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = stringResource(id = R.string.profile_menu_login),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    tint = Colors.greyWhite
                )
            }
        } else {
            // Falls back from firstName to email; with a null user both calls are skipped and the
            // text is empty.
            Text(
                text = user?.firstName() ?: user?.email().orEmpty(),
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyles.mobileHeading4.copy(color = Colors.greyWhite)
            )
        }
    }
}

/**
 * The caller's modifier comes first, so any padding it carries is added to the fixed 16dp vertical
 * spacing; the line then fills the remaining width.
 */
@Composable
private fun SideMenuDivider(modifier: Modifier) {
    Divider(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        thickness = 1.dp,
        color = Colors.greyGrey2
    )
}

/**
 * Renders the opened sub-menu: a back row with the selected entry's label, a divider, and then the
 * entries of every Nav in interfaces. At the call site, onBackClick is passed as the trailing
 * lambda.
 */
@Composable
private fun SubMenuHeader(menuLabel: String?, interfaces: Array<NavInterface>?, onItemClick: (Any?) -> Unit, onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(
                color = Colors.greyGrey1,
                shape = RectangleShape
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clickable comes before the padding and height, so the 28dp top padding and the whole
        // 48dp row both respond to the back tap.
        Row(
            modifier = Modifier
                .clearClickable(onBackClick)
                .padding(top = 28.dp)
                .height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = menuLabel,
                modifier = Modifier
                    .padding(end = 16.dp, top = 2.dp)
                    .size(16.dp),
                tint = Colors.primaryDefault
            )
            Text(
                modifier = Modifier,
                text = menuLabel.orEmpty(),
                style = TextStyles.labelBigMedium.copy(color = Colors.primaryDefault)
            )
        }
        SideMenuDivider(modifier = Modifier)
        LazyColumn {
            // Each Nav adds its own items block to the same list, so entries from several Navs
            // appear one after another; an interface that is not a Nav adds nothing.
            interfaces?.forEach { navInterface ->
                items((navInterface as? Nav)?.items.orEmpty()) { navItem ->
                    if (navItem is NavItem) {
                        // onItemClick is passed as both the tap and the select callback, so inside
                        // the sub-menu an entry with sub-items is reported outward like a leaf and
                        // does not open a further level. The null layout gives these rows the
                        // large text style.
                        SideMenuItem(Modifier, navItem, onItemClick, onItemClick, null)
                    }
                }
            }
        }
    }
}

/**
 * Passes the marker string "logout" to the callback. The background matches the drawer's grey, and
 * the clickable comes before the 14.5dp padding, so the padded area is part of the tap target.
 */
@Composable
private fun LogoutButton(
    modifier: Modifier,
    onLogoutClick: (Any?) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(
                color = Colors.greyGrey1,
                shape = RectangleShape
            )
            .clearClickable { onLogoutClick("logout") }
            .padding(vertical = 14.5.dp)
    ) {
        Text(
            modifier = Modifier,
            text = "Logout",
            style = TextStyles.labelBigMedium.copy(color = Colors.greyBlack)
        )
    }
}

/**
 * Shows the version text formatted into the app_version string resource, as a small
 * half-transparent grey label.
 */
@Composable
private fun AppVersionLabel(
    modifier: Modifier,
    onInvoked: () -> Unit
) {
    // Counts the taps on the version label
    val tapCount = remember { mutableStateOf(0) }
    // Used with a null indication, so taps on the label show no visual ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null) {
                // Every tap calls onInvoked, and the callback receives no tap count, so any
                // threshold has to be kept by the caller.
                tapCount.value++
                onInvoked()
            },
        text = stringResource(id = R.string.app_version, "4.5.24 (40524002)"),
        style = TextStyles.labelSmallMedium.copy(
            fontSize = 10.sp,
            color = Colors.greyGrey3.copy(alpha = 0.5f)
        )
    )
}

/**
 * Public entry point of the drawer. initSearchKey only seeds the search field's value; typed text
 * goes out through onSearchValueChange and a search action through onIconClick. The list and the
 * sub-menu are emitted one after the other into the caller's layout.
 */
@Composable
fun CSideMenuTGComDrawer(
    initSearchKey: String,
    navItems: ArrayList<Pair<NavItemInterface, NavLayout?>>,
    user: RTILabUser?,
    loggedIn: Boolean,
    onClick: (Any?) -> Unit,
    onSearchValueChange: (Any?) -> Unit,
    onIconClick: () -> Unit,
    onEasterEggInvoked: () -> Unit
) {
    // selected holds the entry whose sub-menu is shown, and expanded drives the AnimatedVisibility
    // below; both last only while this composable stays in composition.
    val selected = remember { mutableStateOf<NavItem?>(null) }
    val expanded = remember { mutableStateOf(false) }
    // Keyed on user, navItems and loggedIn, so the list is recomputed whenever any of them
    // changes.
    val drawerItems = remember(user, navItems, loggedIn) {
        // With loggedIn true, a placeholder whose resolverType is "login" is dropped and
        // "personas" is kept; with false it is the reverse. Entries that are not placeholders, and
        // placeholders of any other type, always pass the filter.
        derivedStateOf {
            // Shows either the login entry or the profile entry, depending on the session
            navItems.filterNot { (item, _) ->
                (item as? PlaceholderNavItem)?.resolverType == if (loggedIn) "login" else "personas"
            }
        }
    }
    LazyColumn(
        modifier = Modifier.background(
            color = Colors.greyGrey1,
            shape = RectangleShape
        )
    ) {
        // Each element is destructured into the entry and its layout; only plain NavItem rows use
        // the layout.
        items(drawerItems.value) { (item, layout) ->
            val localModifier = Modifier
            // Placeholders are matched on exact resolverType strings. An unknown type, or an entry
            // that is neither a placeholder nor a NavItem, renders nothing but still takes a list
            // slot.
            when (item) {
                is PlaceholderNavItem -> when (item.resolverType) {
                    "logout" -> LogoutButton(localModifier.padding(horizontal = 16.dp), onClick)
                    "social" -> SocialLinks(localModifier.padding(horizontal = 16.dp), onClick)
                    "searchinput" -> {
                        // Always uses the NORMAL colour bundle, and the field shows whatever
                        // initSearchKey the caller passes on each recomposition.
                        val colorsBundle = SearchTextFieldDefaultColors.NORMAL.colorsBundle
                        CSearchTextField(
                            modifier = localModifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                            value = initSearchKey,
                            onSearch = onIconClick,
                            onSearchValueChange = onSearchValueChange,
                            colors = colorsBundle
                        )
                    }
                    "login" -> UserProfileSection(user, onClick, false)
                    "personas" -> UserProfileSection(user, onClick, true)
                    "sport_app_version_placeholder_resolver_type" -> AppVersionLabel(
                        localModifier.padding(horizontal = 16.dp),
                        onEasterEggInvoked
                    )
                    "divider" -> SideMenuDivider(localModifier.padding(horizontal = 16.dp))
                }
                is NavItem -> {
                    // Only an entry flagged SHOW_MORE becomes a tag section built from its
                    // sub-items. A null attribute or flag list fails the == true check and falls
                    // through to the normal row.
                    if (item.attributes?.flags?.contains(NavItemFlag.SHOW_MORE) == true) {
                        TagsSection(modifier = localModifier.padding(horizontal = 16.dp), interfaces = item.subItems?.toTypedArray(), onItemClick = onClick)
                    } else {
                        // onSelectItem flips expanded instead of setting it, so a second call
                        // while the sub-menu is open closes it and leaves selected set to the last
                        // entry.
                        SideMenuItem(
                            modifier = localModifier.padding(horizontal = 16.dp),
                            item = item,
                            onItemClick = onClick,
                            onSelectItem = {
                                selected.value = it
                                expanded.value = !expanded.value
                            },
                            navLayout = layout
                        )
                    }
                }
                else -> {}
            }
        }
    }
    // The sub-menu slides in from the side and leaves with a slide plus a fade. It reads selected
    // on each recomposition, so its title and entries follow the current selection.
    AnimatedVisibility(
        visible = expanded.value,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally() + fadeOut(),
        content = {
            SubMenuHeader(
                selected.value?.title,
                selected.value?.subItems?.toTypedArray(),
                onClick
            ) {
                // Back closes the panel and clears the selection, so the next open starts from
                // whichever entry is tapped next.
                expanded.value = !expanded.value
                selected.value = null
            }
        }
    )
}

/**
 * Draws one menu row. Only NavLayout.SMALL gets the grey regular label and 15.5dp vertical
 * padding; any other layout, or null, gets the large black label and 14.5dp.
 */
@Composable
private fun SideMenuItem(
    modifier: Modifier,
    item: NavItem,
    onItemClick: (Any?) -> Unit,
    onSelectItem: (NavItem) -> Unit,
    navLayout: NavLayout?
) {
    val smallItem = (navLayout == NavLayout.SMALL)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clearClickable {
                // A null or empty sub-item list marks a leaf, which is reported through
                // onItemClick; otherwise the item goes to onSelectItem. For example, an entry with
                // three sub-items goes to onSelectItem and opens the sub-menu.
                if (item.subItems.orEmpty().isEmpty()) {
                    onItemClick(item)
                } else {
                    onSelectItem(item)
                }
            }
            .padding(vertical = if (smallItem) 15.5.dp else 14.5.dp)
    ) {
        Text(
            modifier = Modifier,
            text = item.title.orEmpty(),
            style = if (smallItem) {
                TextStyles.labelRegularMedium.copy(color = Colors.greyGrey3)
            } else {
                TextStyles.labelBigMedium.copy(color = Colors.greyBlack)
            }
        )
        // Uses the same test as the tap handler, so the chevron appears exactly on rows that open
        // a sub-menu.
        if (!item.subItems.orEmpty().isEmpty()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = item.title,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                tint = Colors.greyGrey3
            )
        }
    }
}

/**
 * Draws one tinted 20dp icon. The clickable follows the size, so the tap area is the 20dp icon
 * itself, and a tap passes socialLink to the callback.
 */
@Composable
fun SocialIcon(
    @DrawableRes assetId: Int,
    description: String,
    tint: Color,
    socialLink: String,
    onIconClicked: (Any?) -> Unit
) {
    Icon(
        painter = painterResource(id = assetId),
        contentDescription = description,
        modifier = Modifier
            .size(20.dp)
            .clearClickable { onIconClicked(socialLink) },
        tint = tint
    )
}

/**
 * Renders a titled row of nine social icons spread across the full width by SpaceBetween. All of
 * them share one tint and the same callback, which receives each icon's link string.
 */
@Composable
fun SocialLinks(modifier: Modifier, onIconClicked: (Any?) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 14.5.dp),
            text = stringResource(R.string.side_menu_social),
            style = TextStyles.labelBigMedium.copy(color = Colors.greyBlack)
        )
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(top = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
        ) {
            SocialIcon(
                assetId = R.drawable.ic_social_facebook,
                description = "facebook",
                tint = Colors.primaryDefault,
                socialLink = "https://www.facebook.com/newschannel/",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_instagram,
                description = "instagram",
                tint = Colors.primaryDefault,
                socialLink = "https://www.instagram.com/newschannel/",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_whatsapp,
                description = "whatsapp",
                tint = Colors.primaryDefault,
                socialLink = "https://whatsapp.com/channel/WHATSAPP_CHANNEL_ID",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_x,
                description = "x",
                tint = Colors.primaryDefault,
                socialLink = "https://twitter.com/NewsChannelOfficial/",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_linkedin,
                description = "linkedin",
                tint = Colors.primaryDefault,
                socialLink = "https://www.linkedin.com/company/newschannel/",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_threads,
                description = "threads",
                tint = Colors.primaryDefault,
                socialLink = "https://www.threads.net/@newschannel",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_telegram,
                description = "telegram",
                tint = Colors.primaryDefault,
                socialLink = "https://t.me/newschannel",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_youtube,
                description = "youtube",
                tint = Colors.primaryDefault,
                socialLink = "https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID",
                onIconClicked = onIconClicked
            )
            SocialIcon(
                assetId = R.drawable.ic_social_tiktok,
                description = "tiktok",
                tint = Colors.primaryDefault,
                socialLink = "https://www.tiktok.com/@newschannel",
                onIconClicked = onIconClicked
            )
        }
    }
}

/**
 * Draws a highlights header and a wrapping row of tag chips taken from the first Nav in
 * interfaces, keeping only items whose layout is TAG.
 */
@Composable
private fun TagsSection(
    modifier: Modifier,
    interfaces: Array<NavInterface>?,
    onItemClick: (Any?) -> Unit
) {
    val showMore = remember { mutableStateOf(false) }
    // If interfaces is null or empty, or its first element is not a Nav, the function returns
    // before drawing anything; any later Navs are ignored.
    val tags = (interfaces?.firstOrNull() as? Nav)?.items?.filter {
        (it as NavItem).attributes?.layout == NavItemLayout.TAG
    } ?: return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.padding(vertical = 14.5.dp),
                text = stringResource(R.string.side_menu_highlight),
                style = TextStyles.labelBigMedium.copy(color = Colors.greyBlack)
            )
            // The show-more link appears only when there are more than four tags, matching the
            // four-tag cut below. For example, 7 tags show 4 chips plus the link, while 3 tags
            // show all 3 and no link.
            if (tags.size > 4) {
                // The label and the chevron both follow showMore, and the click flips it, so the
                // same link expands and collapses the list.
                CLinkButton(
                    modifier = Modifier.padding(vertical = 14.5.dp),
                    label = if (showMore.value) {
                        stringResource(R.string.side_menu_hide)
                    } else {
                        stringResource(R.string.side_menu_show_more)
                    },
                    size = LinkSize.MEDIUM_BOLD,
                    icon = if (showMore.value) {
                        R.drawable.ic_chevron_up
                    } else {
                        R.drawable.ic_chevron_down
                    },
                    color = Colors.primaryDefault,
                    onClick = { showMore.value = !showMore.value }
                )
            }
        }
        // Only the first four tags are shown until the list is expanded
        val visibleTags = if (showMore.value) tags else tags.take(minOf(4, tags.size))
        // FlowRow wraps the chips onto new lines, with 8dp between chips and 8dp between lines.
        FlowRow(
            modifier = Modifier.padding(vertical = 10.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {
            for (item in visibleTags) {
                TagChip(nii = item, onClick = onItemClick)
            }
        }
    }
}

/**
 * Draws a tag as an uppercased, rounded white chip; a null title gives an empty chip. The
 * clickable is the last modifier, so only the text area inside the 10dp and 6dp padding takes
 * taps, and the whole NavItemInterface is passed to the callback.
 */
@Composable
private fun TagChip(nii: NavItemInterface, onClick: (Any?) -> Unit) {
    Text(
        text = (nii.title ?: "").uppercase(),
        modifier = Modifier
            .height(26.dp)
            .background(
                color = Colors.greyWhite,
                shape = RoundedCornerShape(22.dp)
            )
            .padding(top = 6.dp, end = 10.dp, bottom = 6.dp, start = 10.dp)
            .wrapContentWidth()
            .clearClickable { onClick(nii) },
        style = TextStyles.labelSmallBold.copy(color = Colors.primaryDark)
    )
}
