/*
 * Describes header navigation entries as a closed tree. Top-level tags may list second-level
 * titles and elements, and a collector groups further top-level tags as hidden content. Every
 * concrete entry also implements LinkedTag, so code matching on the hierarchy can read the label,
 * selection and nullable link of any entry.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitcore.model.graphql.other.Link

/**
 * Only label and selection live on the base class; each subclass gets the link by declaring
 * LinkedTag.
 */
sealed class HeaderSportSpecialNav(open val label: String, open val isSelected: Boolean) {
    data class HeaderTagNav(
        override val label: String,
        override val link: Link?,
        override val isSelected: Boolean,
        val relatedSecondLevelTags: List<HeaderSecondLevelNav>?,
    ) : HeaderSportSpecialNav(label = label, isSelected = isSelected), LinkedTag

    sealed class HeaderSecondLevelNav(
        override val label: String,
        override val link: Link?,
        override val isSelected: Boolean,
    ) : HeaderSportSpecialNav(label = label, isSelected = isSelected), LinkedTag {
        /**
         * Defaults to no link and unselected, unlike HeaderCategoryElement, which must be given
         * both.
         */
        data class HeaderCategoryTitle(
            override val label: String,
            override val link: Link? = null,
            override val isSelected: Boolean = false,
        ): HeaderSecondLevelNav(
            label = label,
            link = link,
            isSelected = isSelected
        )

        data class HeaderCategoryElement(
            override val label: String,
            override val link: Link?,
            override val isSelected: Boolean,
        ) : HeaderSecondLevelNav(
            label = label,
            link = link,
            isSelected = isSelected
        )
    }

    data class HeaderCollectorTagNav(
        override val label: String,
        override val link: Link? = null,
        override val isSelected: Boolean = false,
        val hiddenContent: List<HeaderTagNav>,
    ) : HeaderSportSpecialNav(label = label, isSelected = isSelected), LinkedTag
}
