package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment

/**
 * Holds one GraphQL fragment's data as a Fragment.Data. Each property maps to one selected field,
 * and link through link_6 are separate selections that each need their own holder class.
 */
data class NewsDataSourceFragment constructor(
    val __typename: String,
    val link: Link,
    val link_1: Link1,
    val link_2: Link2,
    val link_3: Link3,
    val link_4: Link4,
    val link_5: Link5,
    val link_6: Link6,
    val liveUpdate: LiveUpdate,
    val mainMedia: MainMedia,
) : Fragment.Data {
    data class Link constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link1 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link2 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link3 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link4 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    data class Link5 constructor(
        val __typename: String,
        val linkFragment: LinkFragment,
    )

    /**
     * Unlike Link through Link5, this one wraps NewsLinkFragment rather than LinkFragment, so it
     * cannot share their type.
     */
    data class Link6 constructor(
        val __typename: String,
        val newsLinkFragment: NewsLinkFragment,
    )

    data class LiveUpdate constructor(
        val __typename: String,
        val newsLiveUpdateFragment: NewsLiveUpdateFragment,
    )

    data class MainMedia constructor(
        val __typename: String,
        val newsMainMediaFragment: NewsMainMediaFragment,
    )
}
