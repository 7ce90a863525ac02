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
}
