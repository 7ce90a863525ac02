package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.type.Position

/*
Classe utile a costruire una Nav partendo dalle info relative ai resolverParams
 */
data class PlaceholderNav(override val __typename: String,
                          override val id: String?,
                          override val title: String?,
                          override val subtitle: String?,
                          override val subsubtitle: String?,
                          override val position: Position?,
                          val resolverType: String,
                          var resolverParams: MutableList<KeyValue?>?,
                          override val items: List<NavItemInterface>?,
                          override val showForKids: Boolean?,
                          override val showForChannelRights: List<String>?,
                          override val hideForChannelRights: List<String>?,
                          override val attributes: NavAttributes?) : NavInterface{
}
