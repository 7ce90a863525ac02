/*
 * Draws a two-level sports header: a title with a row of tag buttons, then an optional bar with a
 * back link, the current section label and a toggle that opens a panel of categories.
 * CHeaderSportSpecial turns the incoming navs into a MutableStateFlow through createTagFlow. The
 * flow layout depends on the special type: all tags, the first three plus a show/hide collector,
 * or the first two plus a dropdown collector. Hide/show clicks write a recomputed list back into
 * that same flow. The second level comes from the relatedSecondLevelTags of the first selected
 * tag, which buildCategoryBundles splits into two-column category blocks.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.view.common.FlowCrossAxisAlignment
import it.mediaset.rtiuikitcore.view.common.FlowRow
import it.mediaset.rtiuikitcore.view.dropdown.DropdownMenuCustomItem
import it.mediaset.rtiuikitcore.view.dropdown.DropdownMenuNoPaddingVertical
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.rememberMutableInteractionSource
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.FontType
import it.mediaset.rtiuikitnews.styles.TextStyleResolver
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.util.topShadow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.ceil

/**
 * Lays out the header title and the first-level tags on the top background. Each nav is drawn by
 * the caller's content lambda, so this container only decides the arrangement. The modifier
 * parameter is applied to the tag row, not to the outer Column.
 */
@Composable
private fun CHeaderFirstLevelContainer(
    modifier: Modifier,
    colorBundle: HeaderSportNavColorsBundle,
    titleLabel: String,
    navs: List<HeaderSportSpecialNav>,
    content: @Composable (HeaderSportSpecialNav) -> Unit
) {
    // True only while some collector still holds hidden tags, which is the collapsed hide/show
    // state or any dropdown collector. Keyed on navs, so a new list from the flow recomputes it.
    val isHiddenContent by remember(navs) {
        derivedStateOf {
            navs.filterIsInstance<HeaderSportSpecialNav.HeaderCollectorTagNav>().any { it.hiddenContent.isNotEmpty() }
        }
    }
    // The 20dp spacing separates the title from the tag row; the top and bottom padding belong to
    // the header block as a whole.
    Column(
        modifier = Modifier
            .background(colorBundle.defaultTopBackground, shape = RectangleShape)
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The title is capped at two lines and ellipsized, which is what the long-title preview
        // exercises.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = titleLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.sportNewsFontDefinition.mobileHeading1.copy(color = colorBundle.defaultTextColor)
        )
        // With hidden content the tags scroll in a single horizontal row. Once every collector is
        // empty, as after "show all", they wrap over several lines instead. For example, three
        // tags plus a collector holding five hidden tags give a LazyRow, and the eight expanded
        // tags give a FlowRow.
        if (isHiddenContent) {
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    items(navs) { navItem -> content(navItem) }
                }
            )
        } else {
            // FlowRow wraps to new lines using the same 8dp gap on both axes, so the expanded
            // hide/show list grows the header's height rather than its width.
            FlowRow(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                mainAxisSpacing = 8.dp,
                crossAxisAlignment = FlowCrossAxisAlignment.Center,
                crossAxisSpacing = 8.dp
            ) {
                navs.forEach { content(it) }
            }
        }
    }

}

/**
 * Draws the lower bar (optional back chevron, section label, open/close toggle) and, below it, the
 * expandable category panel. Every click is reported through onLinkClicked as Any. The caller
 * sorts these by type: a VisualLink comes from the chevron and a HeaderSportSpecialNav comes from
 * a panel element.
 */
@Composable
private fun CHeaderSecondLevelContainer(
    modifier: Modifier,
    colorBundle: HeaderSportNavColorsBundle,
    parentLabel: String?,
    parentNav: VisualLink?,
    secondLevelNavs: List<HeaderSportSpecialNav.HeaderSecondLevelNav>,
    onLinkClicked: (Any) -> Unit
) {
    // The panel's open state is local to this composable and is not keyed, so it survives changes
    // to secondLevelNavs until the toggle or an element click changes it.
    var isExpanded by remember { mutableStateOf(false) }
    // Category bundles are rebuilt only when the list of second-level navs changes. An empty
    // result hides the toggle and leaves the panel with nothing to show.
    val sectionList = remember(secondLevelNavs) { derivedStateOf { buildCategoryBundles(secondLevelNavs) } }

    // The label row and the toggle share this Box, anchored at its start and end, so they would
    // overlap on a narrow screen without the padding reserved through controllerSize.
    Box(
        modifier = modifier
            .background(colorBundle.defaultBottomBackground, shape = RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        val localDensity = LocalDensity.current
        // Starts at 0dp, so on the first frame the label row has no end padding. It gets the
        // padding after the toggle reports its width.
        var controllerSize by remember { mutableStateOf(0.dp) }
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = controllerSize),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back chevron exists only when a parent link is given. Its click hands the
            // VisualLink itself to onLinkClicked.
            parentNav?.let {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clearClickable { onLinkClicked(it) },
                    painter = painterResource(id = R.drawable.chevron_left),
                    contentDescription = it.label ?: "",
                    colorFilter = ColorFilter.tint(colorBundle.defaultTextColor)
                )
            }
            // A null label renders as empty text, so the bar can still show just the chevron or
            // just the toggle.
            Text(
                text = parentLabel ?: "",
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.sportNewsFontDefinition.mobileHeading3.copy(color = colorBundle.defaultTextColor)
            )
        }
        // The toggle appears only when at least one category title was found. Navs with no title
        // before them produce no bundle and so no toggle.
        if (sectionList.value.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .onGloballyPositioned { coordinates: LayoutCoordinates ->
                        // Measured once: reserves room for this control so the title row does not overlap it
                        if (controllerSize == 0.dp) {
                            // Adds a 16dp gap to the measured width. A toggle measured at 90dp
                            // gives the label row 106dp of end padding.
                            controllerSize = with(localDensity) { coordinates.size.width.toDp() } + 16.dp
                        }
                    }
                    .clickable(
                        interactionSource = rememberMutableInteractionSource(),
                        indication = null
                    ) { isExpanded = !isExpanded },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text and the icon both switch on isExpanded: an open label with a down
                // chevron when closed, a close label with a close icon when open.
                Text(
                    text = stringResource(
                        id = if (!isExpanded) R.string.header_sport_open_second_level else R.string.header_sport_close_second_level
                    ),
                    style = TextStyles.sportNewsFontDefinition.labelRegular.copy(
                        color = colorBundle.defaultTextColor,
                        textAlign = TextAlign.Right
                    )
                )
                Image(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = if (!isExpanded) R.drawable.chevron_down else R.drawable.close),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorBundle.defaultTextColor)
                )
            }
        }
    }

    // Emitted after the Box as its sibling, so inside the caller's Column the panel is stacked
    // below the bar and pushes later content down rather than floating over it.
    Column(content = {
        AnimatedVisibility(visible = isExpanded) {
            // The shadow is offset upward by 4dp so it falls on the bar above the panel. The 26dp
            // end padding is wider than the 10dp start padding.
            Column(
                modifier = Modifier
                    .topShadow(Colors.shadow1Color.copy(alpha = 0.12f), (-4).dp, 0.dp, 24.dp)
                    .background(Colors.sportNewsPalette.primaryDefault, shape = RectangleShape)
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 26.dp, bottom = 10.dp),
                content = {
                    val stateList = sectionList.value
                    for ((index, state) in stateList.withIndex()) {
                        // Selecting an element reports it first and then closes the panel, so the
                        // caller sees the click even though the panel disappears.
                        CSportNavCategoryElement(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            moduleBundle = state,
                            onElementClicked = {
                                onLinkClicked(it)
                                isExpanded = false
                            }
                        )
                        // A 2dp rounded divider goes between consecutive bundles only. No divider
                        // follows the last one, so one bundle draws no divider at all.
                        if (index != stateList.lastIndex) {
                            Box(
                                modifier = Modifier
                                    .padding(top = 32.dp)
                                    .height(2.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(24.dp))
                                    .background(
                                        Colors.sportNewsPalette.greyWhite,
                                        shape = RectangleShape
                                    )
                            )
                        }
                    }
                }
            )
        }
    })
}

/**
 * Public entry point for the sports header. It builds the first-level tag flow from specialType
 * and sportSpecialNavs, and derives the second level from whichever tag is selected. It shows the
 * lower bar only when it has something to show. Tag clicks go to onTagSelected, parent-link clicks
 * to onParentLinkClicked. Hide/show collector clicks are handled internally and never reach either
 * callback.
 */
@Composable
fun CHeaderSportSpecial(
    modifier: Modifier,
    titleLabel: String,
    specialType: HeaderSportSpecialType?,
    parentLabel: String?,
    parentNav: VisualLink?,
    sportSpecialNavs: List<HeaderSportSpecialNav>,
    colorsBundle: HeaderSportNavColorsBundle? = HeaderTagTabColorsBundleDefaults.SPORT_DEFAULT.colorsBundle,
    onParentLinkClicked: (VisualLink) -> Unit,
    onTagSelected: (HeaderSportSpecialNav) -> Unit
) {
    // A null colour bundle falls back to the same sport default used as the parameter's default
    // value.
    val colorBundle = colorsBundle ?: HeaderTagTabColorsBundleDefaults.SPORT_DEFAULT.colorsBundle
    val context = LocalContext.current
    // The remember is keyed on specialType and sportSpecialNavs, so the flow is rebuilt whenever
    // either changes. Hide/show toggles replace the flow's value instead of rebuilding it.
    val tagsFlowState = remember(specialType, sportSpecialNavs) { derivedStateOf { createTagFlow(specialType, sportSpecialNavs, context) } }
    // Collecting the State object, not just its value, keeps a live handle that hideShowTagClicked
    // reads at click time. When the keys change, a new flow is created and collection switches to
    // it.
    val observedTagsState = tagsFlowState.value.collectAsState()
    val observedTags by observedTagsState
    // Expands collectors into their hidden tags, keeps plain tags, and takes the
    // relatedSecondLevelTags of the first selected one, or an empty list when none is selected or
    // its list is null. Searching inside collectors lets a selection hidden in the dropdown still
    // drive the second level.
    val secondLevelTags by remember(observedTags) {
        derivedStateOf {
            observedTags
                .mapNotNull { nav ->
                    when (nav) {
                        is HeaderSportSpecialNav.HeaderCollectorTagNav -> nav.hiddenContent
                        is HeaderSportSpecialNav.HeaderTagNav -> listOf(nav)
                        else -> null
                    }
                }
                .flatten()
                .firstOrNull { it.isSelected }
                ?.relatedSecondLevelTags
                .orEmpty()
        }
    }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The tag row receives the observed flow value, not the raw input, so hide/show toggles
        // redraw it without the inputs changing.
        CHeaderFirstLevelContainer(
            modifier = Modifier,
            colorBundle = colorBundle,
            titleLabel = titleLabel,
            navs = observedTags,
            content = { nav ->
                when {
                    // In hide/show mode the collector is a plain pill whose click rewrites the
                    // flow locally. Its colours never reflect selection.
                    nav is HeaderSportSpecialNav.HeaderCollectorTagNav &&
                        specialType == HeaderSportSpecialType.HIDE_SHOW -> {
                        CTagCustomEventButton(
                            modifier = Modifier,
                            nav = nav,
                            textColor = colorBundle.defaultTagTextColor,
                            backgroundColor = colorBundle.defaultTagBackgroundColor,
                            onClick = { hideShowTagClicked(context, tagsFlowState, observedTagsState, it) }
                        )
                    }

                    // In collapsible mode the collector becomes a dropdown. Its pill takes the
                    // selected colours when any hidden tag is selected, while the menu items
                    // always use the default tag colours.
                    nav is HeaderSportSpecialNav.HeaderCollectorTagNav && specialType == HeaderSportSpecialType.COLLAPSIBLE -> {
                        CTagSpinnerButton(
                            modifier = Modifier,
                            label = nav.label,
                            textColor = if (nav.isSelected) colorBundle.selectedTagTextColor else colorBundle.defaultTagTextColor,
                            backgroundColor = if (nav.isSelected) colorBundle.selectedTagBackgroundColor else colorBundle.defaultTagBackgroundColor,
                            selectedTextColor = colorBundle.defaultTagTextColor,
                            selectedBackgroundColor = colorBundle.defaultTagBackgroundColor,
                            navs = nav.hiddenContent,
                            onNavClicked = { tagSelected -> onTagSelected(tagSelected) }
                        )
                    }

                    // Plain tags are coloured by isSelected and report themselves on click. A
                    // collector whose mode matches neither branch above matches no branch at all
                    // and draws nothing.
                    nav is HeaderSportSpecialNav.HeaderTagNav -> {
                        CTagButton(
                            modifier = Modifier,
                            label = nav.label,
                            textColor = if (nav.isSelected) colorBundle.selectedTagTextColor else colorBundle.defaultTagTextColor,
                            backgroundColor = if (nav.isSelected) colorBundle.selectedTagBackgroundColor else colorBundle.defaultTagBackgroundColor
                        ) {
                            onTagSelected(nav)
                        }
                    }
                }
            }
        )

        // The bar is shown when there are second-level navs, a non-empty parent label or a parent
        // link. For example, a selected tag with no related navs but a parent label still shows
        // the bar with just the label.
        if (
            secondLevelTags.isNotEmpty() || (parentLabel != null && parentLabel.isNotEmpty()) || parentNav != null
        ) {
            CHeaderSecondLevelContainer(
                modifier = Modifier,
                colorBundle = colorBundle,
                parentLabel = parentLabel,
                parentNav = parentNav,
                secondLevelNavs = secondLevelTags,
                onLinkClicked = {
                    when {
                        // HeaderSportSpecialNav is tested before VisualLink; a value of neither
                        // type is ignored.
                        it is HeaderSportSpecialNav -> onTagSelected(it)
                        it is VisualLink -> onParentLinkClicked(it)
                    }
                }
            )
        }
    }
}

/**
 * Builds the initial first-level list for the given mode and wraps it in a new MutableStateFlow,
 * which later hide/show clicks update in place. A null specialType yields an empty flow, leaving
 * only the title.
 */
private fun createTagFlow(
    specialType: HeaderSportSpecialType?,
    contentList: List<HeaderSportSpecialNav>,
    context: Context
): MutableStateFlow<List<HeaderSportSpecialNav>> {
    val flatList = when (specialType) {
        // Default mode keeps only top-level HeaderTagNav entries. Collectors are dropped here
        // rather than expanded into their hidden tags.
        HeaderSportSpecialType.DEFAULT ->  contentList.filterIsInstance<HeaderSportSpecialNav.HeaderTagNav>()
        HeaderSportSpecialType.HIDE_SHOW -> {
            // Hide/show mode shows at most three tags before the collector, and starts collapsed.
            val limitNumber = 3
            flattenListToHideShow(
                context,
                contentList,
                limitNumber,
                true
            )
        }
        HeaderSportSpecialType.COLLAPSIBLE -> {
            // Collapsible mode shows two tags before the dropdown collector.
            val limitNumber = 2
            flattenListToCollapse(context, contentList, limitNumber)
        }
        else -> emptyList()
    }
    return MutableStateFlow(flatList)
}
/**
 * Flattens the tags and, if there are more than limit, appends a collector. Collapsed (isHide
 * true): the first limit tags plus a "show all" collector holding the rest. Expanded (isHide
 * false): every tag plus a "hide all" collector with no hidden content. With limit 3 and seven
 * tags: collapsed gives three tags plus a collector holding four; expanded gives seven tags plus
 * an empty collector.
 */
private fun flattenListToHideShow(
    context: Context,
    tagList: List<HeaderSportSpecialNav>,
    limit: Int = 3,
    isHide: Boolean = true
): List<HeaderSportSpecialNav> {
    val flatten = tagList.flattenTags()
    // With limit or fewer tags no collector is added in either mode, so no show/hide control
    // appears at all.
    if (flatten.size <= limit) {
        return flatten
    }
    val filteredContent = mutableListOf<HeaderSportSpecialNav>()
    if (isHide) {
        filteredContent.addAll(flatten.subList(0, limit))
    } else {
        filteredContent.addAll(flatten)
    }
    // The empty hiddenContent of the expanded collector is what hideShowTagClicked later reads to
    // know the list is expanded.
    filteredContent.add(
        HeaderSportSpecialNav.HeaderCollectorTagNav(
            label = context.getString(
                if (isHide) R.string.header_sport_show_all_placeholder else R.string.header_sport_hide_all_placeholder
            ),
            hiddenContent = if (isHide) flatten.subList(limit, flatten.size) else emptyList()
        )
    )
    return filteredContent
}

/**
 * Keeps the first limit tags and appends one dropdown collector holding all the others. With limit
 * 2 and five tags, the collector holds three and is selected only if one of those three is
 * selected.
 */
private fun flattenListToCollapse(
    context: Context,
    tagList: List<HeaderSportSpecialNav>,
    limit: Int = 2
): List<HeaderSportSpecialNav> {
    val flatten = tagList.flattenTags()
    if (flatten.size <= limit) {
        return flatten
    }
    val filteredContent = mutableListOf<HeaderSportSpecialNav>()
    filteredContent.addAll(flatten.subList(0, limit))
    // Only the hidden part is searched, so a selected tag among the visible ones leaves the
    // collector unselected.
    val collapsibleTag = flatten.subList(limit, flatten.size).firstOrNull { it.isSelected }

    filteredContent.add(
        HeaderSportSpecialNav.HeaderCollectorTagNav(
            label = context.getString(R.string.header_sport_spinner_other_sports_placeholder),
            isSelected = collapsibleTag != null,
            hiddenContent = flatten.subList(limit, flatten.size)
        )
    )
    return filteredContent
}

/**
 * Replaces each collector with its hidden tags, keeps every other entry, then drops anything that
 * is not a HeaderTagNav. Running it on a list that is already flattened gives back the same tags,
 * which makes repeated hide/show passes stable.
 */
private fun List<HeaderSportSpecialNav>.flattenTags(): List<HeaderSportSpecialNav.HeaderTagNav> {
    return this
        .map {
            if (it is HeaderSportSpecialNav.HeaderCollectorTagNav) {
                it.hiddenContent
            } else listOf(it)
        }
        .flatten()
        .filterIsInstance<HeaderSportSpecialNav.HeaderTagNav>()
}

/**
 * Toggles the hide/show list by rebuilding it from what is currently displayed and writing the
 * result into the held flow. A collector with hidden tags means collapsed, so the rebuild expands.
 * An empty collector means expanded, so the rebuild collapses back to three.
 */
private fun hideShowTagClicked(
    context: Context,
    tagListHolder: State<MutableStateFlow<List<HeaderSportSpecialNav>>>,
    tagList: State<List<HeaderSportSpecialNav>>,
    clickedNav: HeaderSportSpecialNav.HeaderCollectorTagNav
) {
    val currentTags = tagList.value
    // True when the clicked collector is empty, i.e. the list is currently expanded; the value is
    // passed as isHide, so a true result collapses it.
    val areTagsInCollector = clickedNav.hiddenContent.isEmpty()
    // Works because flattenTags, inside the rebuild, pulls any hidden tags back out of the current
    // collector. The full tag set is recovered before being cut again.
    tagListHolder.value.value = flattenListToHideShow(context, currentTags, 3, areTagsInCollector)
}

/**
 * Groups a flat second-level list into category bundles. Each title starts a new bundle, and the
 * elements after it are split into two columns, the first getting the extra one when the count is
 * odd. For example, title A, e1, e2, e3, title B, e4 gives A: [e1, e2] and [e3] over two rows, and
 * B: [e4] and [] over one row.
 */
private fun buildCategoryBundles(list: List<HeaderSportSpecialNav.HeaderSecondLevelNav>): List<HeaderSecondLevelCategoryBundle> {
    val mutableList = mutableListOf<HeaderSecondLevelCategoryBundle>()
    val rows = mutableListOf<HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement>()
    var currentCategory: HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle? = null

    // Navs that are neither titles nor elements are skipped.
    list.forEach { navItem ->
        if (navItem is HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle) {
            // A new title closes the previous bundle first, so a title with no elements yields a
            // bundle with zero rows.
            currentCategory?.let { title ->
                val halfCeiling = ceil(rows.size * 0.5).toInt()
                mutableList.add(
                    HeaderSecondLevelCategoryBundle(
                        category = title,
                        firstColumnElements = rows.toList().subList(0, halfCeiling),
                        secondColumnElements = rows.toList().subList(halfCeiling, rows.size),
                        elementsRows = halfCeiling
                    )
                )
            }
            // Clearing here also discards any elements that came before the first title, since no
            // category was open to receive them.
            rows.clear()
            currentCategory = navItem
        } else if (navItem is HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement) {
            rows.add(navItem)
        }
    }
    // The loop closes a bundle only when it meets the next title, so the last category is flushed
    // here. With no title at all the result is empty.
    currentCategory?.let { title ->
        val halfCeiling = ceil(rows.size * 0.5).toInt()
        mutableList.add(
            HeaderSecondLevelCategoryBundle(
                category = title,
                firstColumnElements = rows.toList().subList(0, halfCeiling),
                secondColumnElements = rows.toList().subList(halfCeiling, rows.size),
                elementsRows = halfCeiling
            )
        )
    }
    return mutableList
}

/**
 * Draws one category block: its uppercase title, then elementsRows rows. Each row pairs the
 * element at that index from the first column with the one from the second. Clicking an element
 * passes it to onElementClicked.
 */
@Composable
private fun CSportNavCategoryElement(
    modifier: Modifier,
    moduleBundle: HeaderSecondLevelCategoryBundle,
    onElementClicked: (HeaderSportSpecialNav) -> Unit
) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                Text(
                    text = moduleBundle.category.label.uppercase(),
                    style = TextStyleResolver
                        .getBaseTextStyle(FontType.OUTFIT, FontWeight.W700.weight)
                        .copy(
                            color = Colors.sportNewsPalette.greyWhite,
                            fontSize = 12.sp,
                            lineHeight = 15.12.sp
                        ),
                    textDecoration = TextDecoration.None
                )

                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    // Half the available width is the boundary between the columns. The first
                    // column is capped 8dp short of it and the second starts 16dp past it, leaving
                    // a 24dp gutter.
                    val halfWidth = maxWidth * 0.5f
                    // A bundle with zero rows shows only its category title.
                    if (moduleBundle.elementsRows > 0) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Row i shows the first-column element i and the second-column element
                            // i. For three elements that is two rows, the second with an empty
                            // right-hand slot.
                            for (it in 0 until moduleBundle.elementsRows) {
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    val firstColumnElement =
                                        remember { moduleBundle.firstColumnElements.getOrNull(it) }
                                    val secondColumnElement =
                                        remember { moduleBundle.secondColumnElements.getOrNull(it) }
                                    // Both modifiers are anchored to the start of the row Box, so
                                    // the columns are separated only by the width cap and the
                                    // start padding.
                                    val firstColumnModifier = Modifier
                                        .align(Alignment.CenterStart)
                                        .widthIn(max = halfWidth - 8.dp)
                                        .clearClickable { firstColumnElement?.let(onElementClicked) }
                                    val secondColumnModifier = Modifier
                                        .align(Alignment.CenterStart)
                                        .padding(start = halfWidth + 16.dp)
                                        .clearClickable { secondColumnElement?.let(onElementClicked) }
                                    // A missing element is replaced by a Spacer carrying the same
                                    // modifier, so its click handler does nothing because the
                                    // captured element is null.
                                    firstColumnElement?.let { nav ->
                                        Text(
                                            text = nav.label.uppercase(),
                                            modifier = firstColumnModifier,
                                            style = TextStyleResolver
                                                .getBaseTextStyle(FontType.OUTFIT, FontWeight.W600.weight)
                                                .copy(
                                                    color = Colors.sportNewsPalette.greyWhite,
                                                    fontSize = 12.sp,
                                                    lineHeight = 15.12.sp
                                                )
                                        )
                                    } ?: Spacer(modifier = firstColumnModifier)
                                    secondColumnElement?.let { nav ->
                                        Text(
                                            text = nav.label.uppercase(),
                                            modifier = secondColumnModifier,
                                            style = TextStyleResolver
                                                .getBaseTextStyle(FontType.OUTFIT, FontWeight.W600.weight)
                                                .copy(
                                                    color = Colors.sportNewsPalette.greyWhite,
                                                    fontSize = 12.sp,
                                                    lineHeight = 15.12.sp
                                                )
                                        )
                                    } ?: Spacer(modifier = secondColumnModifier)
                                }
                            }
                        }
                    }
                }
            }
        )
}

/**
 * A pill-shaped text button that reports the collector it represents. Unlike CTagButton it shows
 * the label as given, without uppercasing.
 */
@Composable
private fun CTagCustomEventButton(
    modifier: Modifier,
    nav: HeaderSportSpecialNav.HeaderCollectorTagNav,
    textColor: Color,
    backgroundColor: Color,
    onClick: (HeaderSportSpecialNav.HeaderCollectorTagNav) -> Unit
) {
    // The fixed 35dp height together with wrapContentHeight centres the single ellipsized line
    // vertically inside the pill.
    Text(
        modifier = modifier
            .background(backgroundColor, shape = RoundedCornerShape(32.dp))
            .height(35.dp)
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
            .clickable(
                interactionSource = rememberMutableInteractionSource(),
                indication = null
            ) { onClick(nav) },
        text = nav.label,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.sportNewsFontDefinition.labelSmallMedium.copy(color = textColor)
    )
}

/**
 * A pill-shaped, uppercased, single-line tag button with no click ripple.
 */
@Composable
private fun CTagButton(
    modifier: Modifier,
    label: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Text(
        modifier = modifier
            .background(backgroundColor, shape = RoundedCornerShape(32.dp))
            .height(35.dp)
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
            .clickable(
                interactionSource = rememberMutableInteractionSource(),
                indication = null,
                onClick = onClick
            ),
        text = label.uppercase(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.sportNewsFontDefinition.labelSmallMedium.copy(color = textColor)
    )
}

/**
 * A pill that opens a dropdown of tags. The menu matches the pill's measured width and is styled
 * to look attached below it. Choosing an item closes the menu and reports the tag. An empty tag
 * list draws nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CTagSpinnerButton(
    modifier: Modifier,
    label: String?,
    textColor: Color,
    backgroundColor: Color,
    selectedTextColor: Color = textColor,
    selectedBackgroundColor: Color = backgroundColor,
    navs: List<HeaderSportSpecialNav.HeaderTagNav>,
    onNavClicked: (HeaderSportSpecialNav.HeaderTagNav) -> Unit
) {
    // Returning before any remember call means no state is kept while the list is empty.
    if (navs.isEmpty()) return
    var isExpanded by remember { mutableStateOf(false) }
    var selectedTag by remember { mutableStateOf<HeaderSportSpecialNav.HeaderTagNav?>(null) }
    // The pill's pixel size is recorded on every size change and then converted to dp to size the
    // menu below.
    var spinnerSize by remember { mutableStateOf(IntSize.Zero) }
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = it },
        modifier = modifier
            .onSizeChanged { spinnerSize = it }
    ) {
        // While open, the bottom corners become square so the pill meets the menu's flat top edge
        // and the two read as one shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = if (isExpanded) 0.dp else 16.dp,
                        bottomStart = if (isExpanded) 0.dp else 16.dp
                    )
                )
                .background(backgroundColor, shape = RectangleShape)
                .height(35.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label?.uppercase() ?: "",
                modifier = Modifier.padding(end = 10.dp),
                style = TextStyles.sportNewsFontDefinition.labelSmallMedium.copy(color = textColor)
            )
            Icon(
                painter = painterResource(
                    id = if (isExpanded) R.drawable.chevron_up else R.drawable.chevron_down
                ),
                contentDescription = null,
                tint = textColor
            )
        }
        // Flat top and rounded bottom, the reverse of the open pill.
        val menuShape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 16.dp)
        val shapes = MaterialTheme.shapes
        // Only the medium shape is replaced in the theme scope around the dropdown; small and
        // large are kept from the outer theme.
        MaterialTheme(shapes = Shapes(small = shapes.small, medium = menuShape, large = shapes.large)) {
            // Zero width until the first size report, then exactly the pill's width.
            DropdownMenuNoPaddingVertical(
                isExpanded,
                { isExpanded = false },
                Modifier
                    .width(with(LocalDensity.current) { spinnerSize.width.toDp() })
                    .background(selectedBackgroundColor, shape = RectangleShape),
                30.dp,
                30.dp
            ) {
                // Every item gets 5dp above and below, except the last, which gets 10dp at the
                // bottom to clear the menu's rounded corners.
                navs.forEachIndexed { index, navItem ->
                    DropdownMenuCustomItem(
                        onClick = {
                            selectedTag = navItem
                            isExpanded = false
                            onNavClicked(navItem)
                        },
                        modifier = Modifier
                            .heightIn(min = 35.dp)
                            .padding(
                                start = 16.dp,
                                top = 5.dp,
                                end = 16.dp,
                                bottom = if (index == navs.size - 1) 10.dp else 5.dp
                            ),
                        content = {
                            Text(
                                text = navItem.label.uppercase(),
                                modifier = Modifier,
                                style = TextStyles.sportNewsFontDefinition.labelSmallMedium.copy(color = selectedTextColor)
                            )
                        }
                    )
                }
            }
        }
    }

}

/**
 * With no tags and a null parent label and link, only the title block is drawn and the
 * second-level bar is omitted.
 */
@Preview
@Composable
private fun PreviewHeaderSportSpecialWithOnlyTitle() {
    CHeaderSportSpecial(
        modifier = Modifier.fillMaxWidth(),
        titleLabel = "Pagelle",
        specialType = HEADER_SAMPLE_TYPE,
        parentLabel = null,
        parentNav = null,
        sportSpecialNavs = emptyList(),
        onParentLinkClicked = { },
        onTagSelected = { }
    )
}

/**
 * Exercises the two-line cap and ellipsis on the title.
 */
@Preview
@Composable
private fun PreviewHeaderSportSpecialWithOnlyTitleLong() {
    CHeaderSportSpecial(
        modifier = Modifier.fillMaxWidth(),
        titleLabel = "Pagelle con titolo estremamente lungo da riportare su più righe",
        specialType = HEADER_SAMPLE_TYPE,
        parentLabel = null,
        parentNav = null,
        sportSpecialNavs = emptyList(),
        onParentLinkClicked = { },
        onTagSelected = { }
    )
}

/**
 * In collapsible mode the eight tags become two plus an "other" dropdown holding six. The selected
 * third tag is among the hidden ones, so the dropdown pill shows as selected. That tag has no
 * related navs, so the bar shows only the parent label.
 */
@Preview
@Composable
private fun PreviewHeaderSportSpecialWithTags() {
    val context = LocalContext.current
    CHeaderSportSpecial(
        modifier = Modifier.fillMaxWidth(),
        titleLabel = "Discipline Sportive",
        specialType = HEADER_SAMPLE_TYPE,
        parentLabel = "Sci alpino",
        parentNav = null,
        sportSpecialNavs = listOf(
            HeaderSportSpecialNav.HeaderTagNav("Calcio", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Motori", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Sci alpino", null, true, null),
            HeaderSportSpecialNav.HeaderTagNav("Formula 1", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Ginnastica", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("MotoGp", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Ciclismo", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Olimpiadi", null, false, null)
        ),
        onParentLinkClicked = { },
        onTagSelected = { nav ->
            Toast.makeText(context, "$nav", Toast.LENGTH_SHORT).show()
        }
    )
}

/**
 * The only related nav is an element with no title before it, so no bundle is built. The bar shows
 * the label but no toggle.
 */
@Preview
@Composable
private fun PreviewHeaderSportSpecialWithTagsAndOneSecondLevelSelected() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        CHeaderSportSpecial(
            modifier = Modifier.fillMaxWidth(),
            titleLabel = "Discipline Sportive",
            specialType = HEADER_SAMPLE_TYPE,
            parentLabel = "Ginnastica artistica, specialità nastro",
            parentNav = null,
            sportSpecialNavs = listOf(
                HeaderSportSpecialNav.HeaderTagNav(
                    "Atletica leggera",
                    null,
                    true,
                    listOf(
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement(
                            "Ginnastica artistica, specialità nastro",
                            null,
                            true
                        )
                    )
                ),
                HeaderSportSpecialNav.HeaderTagNav("Motori", null, false, null),
                HeaderSportSpecialNav.HeaderTagNav("Sci alpino", null, false, null),
                HeaderSportSpecialNav.HeaderTagNav("Formula 1", null, false, null)
            ),
            onParentLinkClicked = { },
            onTagSelected = { nav ->
                Toast.makeText(context, "$nav", Toast.LENGTH_SHORT).show()
            }
        )
    }
}

/**
 * The parent label is null, but the selected tag's related list is non-empty, so the bar is still
 * shown. It has a toggle over two categories, one of two elements split into one row each side and
 * one of a single element.
 */
@Preview
@Composable
private fun PreviewHeaderSportSpecialWithTagsAndSecondLevelNotSelected() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        CHeaderSportSpecial(
            modifier = Modifier.fillMaxWidth(),
            titleLabel = "Discipline Sportive",
            specialType = HEADER_SAMPLE_TYPE,
            parentLabel = null,
            parentNav = null,
            sportSpecialNavs = listOf(
                HeaderSportSpecialNav.HeaderTagNav(
                    "Calcio",
                    null,
                    true,
                    listOf(
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle(
                            label = "Europa league"
                        ),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement("Serie A", null, false),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement("Serie C", null, false),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle(
                            label = "Ginnastica"
                        ),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement("Ginnastica artistica", null, false),
                    )
                ),
                HeaderSportSpecialNav.HeaderTagNav("Motori", null, false, null),
                HeaderSportSpecialNav.HeaderTagNav("Sci alpino", null, false, null),
                HeaderSportSpecialNav.HeaderTagNav("Formula 1", null, false, null)
            ),
            onParentLinkClicked = { },
            onTagSelected = { nav ->
                Toast.makeText(context, "$nav", Toast.LENGTH_SHORT).show()
            }
        )
    }
}

/**
 * Same layout as the previous preview, with one element marked selected and a parent label set, so
 * the bar shows the label and the toggle.
 */
@Preview
@Composable
private fun PreviewHeaderSportSpecialWithTagsAndSecondLevelSelected() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        CHeaderSportSpecial(
            modifier = Modifier.fillMaxWidth(),
            titleLabel = "Discipline Sportive",
            specialType = HEADER_SAMPLE_TYPE,
            parentLabel = "Ginnastica artistica",
            parentNav = null,
            sportSpecialNavs = listOf(
                HeaderSportSpecialNav.HeaderTagNav(
                    "Atletica leggera",
                    null,
                    true,
                    listOf(
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle(
                            label = "Europa league"
                        ),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement("Serie A", null, false),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement("Serie C", null, false),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle(
                            label = "Ginnastica"
                        ),
                        HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement("Ginnastica artistica", null, true),
                    )
                ),
                HeaderSportSpecialNav.HeaderTagNav("Motori", null, false, null),
                HeaderSportSpecialNav.HeaderTagNav("Sci alpino", null, false, null),
                HeaderSportSpecialNav.HeaderTagNav("Formula 1", null, false, null)
            ),
            onParentLinkClicked = { },
            onTagSelected = { nav ->
                Toast.makeText(context, "$nav", Toast.LENGTH_SHORT).show()
            }
        )
    }
}

/**
 * The multi-line first label checks that items grow past their 35dp minimum height.
 */
@Preview
@Composable
private fun PreviewSingleCTagSpinnerButton() {
    val defaultColorBundle = HeaderTagTabColorsBundleDefaults.SPORT_DEFAULT
    CTagSpinnerButton(
        modifier = Modifier
            .padding(20.dp)
            .wrapContentSize(),
        label = "Popcorn",
        textColor = defaultColorBundle.colorsBundle.defaultTextColor,
        backgroundColor = defaultColorBundle.colorsBundle.defaultTagBackgroundColor,
        navs = listOf(
            HeaderSportSpecialNav.HeaderTagNav("Motori\nsecond line\nthird line", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Sci alpino", null, false, null),
            HeaderSportSpecialNav.HeaderTagNav("Formula 1", null, false, null)
        ),
        onNavClicked = { }
    )
}

/**
 * Shared by every header preview, so all of them render in collapsible mode.
 */
private val HEADER_SAMPLE_TYPE = HeaderSportSpecialType.COLLAPSIBLE

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun cHeaderSportSpecialRecompose(changed: Int): Any = PreviewHeaderSportSpecialWithOnlyTitle()
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeSecond") internal fun cHeaderSportSpecialRecomposeSecond(changed: Int): Any = PreviewHeaderSportSpecialWithOnlyTitleLong()
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeThird") internal fun cHeaderSportSpecialRecomposeThird(changed: Int): Any = PreviewHeaderSportSpecialWithTags()
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeFourth") internal fun cHeaderSportSpecialRecomposeFourth(changed: Int): Any = PreviewHeaderSportSpecialWithTagsAndOneSecondLevelSelected()
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeFifth") internal fun cHeaderSportSpecialRecomposeFifth(changed: Int): Any = PreviewHeaderSportSpecialWithTagsAndSecondLevelNotSelected()
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeSixth") internal fun cHeaderSportSpecialRecomposeSixth(changed: Int): Any = PreviewHeaderSportSpecialWithTagsAndSecondLevelSelected()
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeSeventh") internal fun cHeaderSportSpecialRecomposeSeventh(changed: Int): Any = PreviewSingleCTagSpinnerButton()

// The header parts' restart lambdas in named form, as the compiled lambdas (HeaderSportComposeLambda,
// HeaderTagsComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeTagSpinnerButton")
internal fun cHeaderSportSpecialRecomposeTagSpinnerButton(modifier: Modifier, label: String?, textColor: Color, backgroundColor: Color, selectedTextColor: Color, selectedBackgroundColor: Color, navs: List<HeaderSportSpecialNav.HeaderTagNav>, onNavClicked: (HeaderSportSpecialNav.HeaderTagNav) -> Unit, changed: Int, defaultFlags: Int): Any =
    CTagSpinnerButton(modifier, label, textColor, backgroundColor, selectedTextColor, selectedBackgroundColor, navs, onNavClicked)
/**
 * Forwards the layout arguments unchanged to CSportNavCategoryElement. The changed argument is
 * accepted only to fit the expected signature and is not used.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeCategoryElement")
internal fun cHeaderSportSpecialRecomposeCategoryElement(modifier: Modifier, moduleBundle: HeaderSecondLevelCategoryBundle, onElementClicked: (HeaderSportSpecialNav) -> Unit, changed: Int): Any =
    CSportNavCategoryElement(modifier, moduleBundle, onElementClicked)
