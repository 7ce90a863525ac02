/*
 * Groups a category title with its elements split across two columns and a row count, visible only
 * within this module.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryTitle

/**
 * elementsRows is not checked against the size of either list.
 */
internal data class HeaderSecondLevelCategoryBundle(
    val category: HeaderCategoryTitle,
    val firstColumnElements: List<HeaderCategoryElement>,
    val secondColumnElements: List<HeaderCategoryElement>,
    val elementsRows: Int
)
