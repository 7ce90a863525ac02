/*
 * Fetches a navigation tree by id and maps the JSON reply onto nested Kotlin data classes. Apollo
 * builds the request from id(), document(), name() and serializeVariables(), then parses the reply
 * with the adapter from adapter() and walks it with rootField(); all of these read the companion
 * constants and the shared adapter and selection objects. The nested classes follow the query text
 * level by level. Each time the same selection appears at a new depth it gets its own numbered
 * class, so Item1 to Item5, Link to Link4 and the other numbered families have matching fields but
 * are separate types.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitnews.adapter.NewsMenuQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.adapter.NewsMenuQuery_VariablesAdapter
import it.mediaset.rtiuikitnews.selections.NewsMenuQuerySelections
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.NavItemFlag
import it.mediaset.rtiuikitcore.type.NavItemLayout
import it.mediaset.rtiuikitcore.type.NavLayout
import it.mediaset.rtiuikitcore.type.ReferenceType

/**
 * Query NewsMenu: reads the page root field with the variables id; optional variables left Absent
 * are not sent.
 */
public data class NewsMenuQuery(
  public val id: String,
) : Query<NewsMenuQuery.Data> {
  /**
   * Returns the fixed hash paired with OPERATION_DOCUMENT; with persisted queries Apollo may send
   * it in place of the text, so the two must stay in step.
   */
  public override fun id(): String = OPERATION_ID

  /**
   * Returns the query text followed by the ImageFragment definition it spreads; the server rejects
   * a document that spreads a fragment it does not define.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns NewsMenu, the name after the query keyword in the document, which Apollo sends as
   * operationName.
   */
  public override fun name(): String = OPERATION_NAME

  /**
   * The constructor id is non-null to match the ID! declaration in the document, so a request
   * cannot be built without it.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this query to the shared variables adapter, which reads id from it; withDefaultValues
    // is passed through unchanged.
    NewsMenuQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Wraps the Data parser as an object adapter; false leaves the JSON reader unbuffered.
   */
  public override fun adapter(): Adapter<Data> = NewsMenuQuery_ResponseAdapter.Data.obj(false)

  /**
   * Gives Apollo the response root with its full selection tree; the normalized cache walks it to
   * split the reply into records, so it must describe the same fields as OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField {
    // data is the top-level key of every GraphQL response; the schema type is written in full
    // because Query in this file already names Apollo's operation interface.
    val builder = CompiledField.Builder("data", it.mediaset.rtiuikitcore.type.Query.type)
    builder.selections(NewsMenuQuerySelections.__root)
    // Each call builds a new CompiledField; nothing is kept between calls.
    return builder.build()
  }

  /**
   * getNav is null when the server returns null for it, which under GraphQL rules also happens
   * when resolving it fails and the error goes to the errors list.
   */
  public data class Data(
    public val getNav: GetNav?,
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * items holds the top-level entries; every entry has __typename, and Nav entries also carry
   * onNav with their own item list.
   */
  public data class GetNav(
    public val __typename: String,
    public val logoImg: LogoImg?,
    public val logoOnImg: LogoOnImg?,
    public val items: List<Item>?,
  )

  /**
   * The image fields come from the same JSON object as __typename; LogoOnImg has the same shape
   * but is a separate class for logoOnImg.
   */
  public data class LogoImg(
    public val __typename: kotlin.String,
    public val imageFragment: ImageFragment,
  )

  /**
   * Only layout is requested at the top level, whereas Attributes1 to Attributes5 also carry
   * flags.
   */
  public data class Attributes(
    public val layout: NavLayout?,
  )

  public data class LogoOnImg(
    public val __typename: kotlin.String,
    public val imageFragment: ImageFragment,
  )

  /**
   * flags is nullable and so are its entries, so callers must skip nulls: a two-entry list with
   * one null gives one usable flag.
   */
  public data class Attributes1(
    public val flags: List<NavItemFlag?>?,
    public val layout: NavItemLayout?,
  )

  /**
   * id and title are nullable here but id is non-null in Item1 to Item5; onNav is filled only when
   * the entry is a Nav.
   */
  public data class Item(
    public val __typename: String,
    public val id: String?,
    public val title: String?,
    public val attributes: Attributes?,
    public val onNav: OnNav?,
  )

  /**
   * Attributes of an Item2, the entries inside a PlaceholderNav sub-item.
   */
  public data class Attributes2(
    public val flags: List<NavItemFlag?>?,
    public val layout: NavItemLayout?,
  )

  /**
   * Starts a chain Children, Children1, Children2, Children3 in which each level has non-null
   * attributes and a nullable list of the next level.
   */
  public data class Children(
    public val __typename: String,
    public val attributes: Attributes3,
    public val children: List<Children1>?,
  )

  /**
   * Attributes of an Item3, the leaf entries on the PlaceholderNav path; Children also uses this
   * type.
   */
  public data class Attributes3(
    public val flags: List<NavItemFlag?>?,
    public val layout: NavItemLayout?,
  )

  public data class Children1(
    public val __typename: String,
    public val attributes: Attributes4,
    public val children: List<Children2>?,
  )

  /**
   * Attributes of an Item4, the entries inside a Nav sub-item; Children1 also uses this type.
   */
  public data class Attributes4(
    public val flags: List<NavItemFlag?>?,
    public val layout: NavItemLayout?,
  )

  public data class Children2(
    public val __typename: String,
    public val attributes: Attributes5,
    public val children: List<Children3>?,
  )

  /**
   * Attributes of an Item5, the leaf entries on the Nav path; Children2 also uses this type.
   */
  public data class Attributes5(
    public val flags: List<NavItemFlag?>?,
    public val layout: NavItemLayout?,
  )

  /**
   * The suffix on IconImg and IconOnImg follows the OnNavItem that holds them: OnNavItem3 holds
   * IconImg3 and IconOnImg3, and the unsuffixed pair belongs to OnNavItem.
   */
  public data class IconImg(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconImg1(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconImg2(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconImg3(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconImg4(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconOnImg(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconOnImg1(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconOnImg2(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconOnImg3(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public data class IconOnImg4(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  /**
   * Entry inside a top-level Nav. Both hide flags are non-null, so every parsed entry carries
   * them. onPlaceholderNavItem or onNavItem is filled depending on whether __typename is
   * PlaceholderNavItem or NavItem.
   */
  public data class Item1(
    public val __typename: String,
    public val id: String,
    public val hideForLogged: Boolean,
    public val hideForNotLogged: Boolean,
    public val attributes: Attributes1?,
    public val subItems: List<SubItem>?,
    public val onPlaceholderNavItem: OnPlaceholderNavItem4?,
    public val onNavItem: OnNavItem4?,
  )

  /**
   * Entry of a PlaceholderNav sub-item; its subItems can go one level deeper, but only Nav
   * sub-items are requested there.
   */
  public data class Item2(
    public val __typename: String,
    public val id: String,
    public val hideForLogged: Boolean,
    public val hideForNotLogged: Boolean,
    public val attributes: Attributes2?,
    public val subItems: List<SubItem1>?,
    public val onPlaceholderNavItem: OnPlaceholderNavItem1?,
    public val onNavItem: OnNavItem1?,
  )

  /**
   * Deepest entry on the PlaceholderNav path, with no subItems requested. It is reached from
   * getNav.items through onNav.items (Item1), then subItems onPlaceholderNav.items (Item2), then
   * subItems onNav.items (Item3).
   */
  public data class Item3(
    public val __typename: String,
    public val id: String,
    public val hideForLogged: Boolean,
    public val hideForNotLogged: Boolean,
    public val attributes: Attributes3?,
    public val onPlaceholderNavItem: OnPlaceholderNavItem?,
    public val onNavItem: OnNavItem?,
  )

  /**
   * Entry of a Nav sub-item; its subItems lead through SubItem2 and OnNav3 to Item5.
   */
  public data class Item4(
    public val __typename: String,
    public val id: String,
    public val hideForLogged: Boolean,
    public val hideForNotLogged: Boolean,
    public val attributes: Attributes4?,
    public val subItems: List<SubItem2>?,
    public val onPlaceholderNavItem: OnPlaceholderNavItem3?,
    public val onNavItem: OnNavItem3?,
  )

  /**
   * Deepest entry on the Nav path, reached from Item1 through SubItem.onNav (OnNav2), then Item4,
   * then SubItem2.onNav (OnNav3); like Item3 it has no subItems.
   */
  public data class Item5(
    public val __typename: String,
    public val id: String,
    public val hideForLogged: Boolean,
    public val hideForNotLogged: Boolean,
    public val attributes: Attributes5?,
    public val onPlaceholderNavItem: OnPlaceholderNavItem2?,
    public val onNavItem: OnNavItem2?,
  )

  /**
   * value and type are non-null; target, referenceId, referenceType and behavior may each be null
   * independently.
   */
  public data class Link(
    public val __typename: String,
    public val value: String,
    public val type: LinkType,
    public val target: LinkTarget?,
    public val referenceId: String?,
    public val referenceType: ReferenceType?,
    public val behavior: String?,
  )

  /**
   * Link1 to Link4 repeat these fields for OnNavItem1 to OnNavItem4.
   */
  public data class Link1(
    public val __typename: String,
    public val value: String,
    public val type: LinkType,
    public val target: LinkTarget?,
    public val referenceId: String?,
    public val referenceType: ReferenceType?,
    public val behavior: String?,
  )

  public data class Link2(
    public val __typename: kotlin.String,
    public val value: kotlin.String,
    public val type: LinkType,
    public val target: LinkTarget?,
    public val referenceId: kotlin.String?,
    public val referenceType: ReferenceType?,
    public val behavior: kotlin.String?,
  )

  public data class Link3(
    public val __typename: kotlin.String,
    public val value: kotlin.String,
    public val type: LinkType,
    public val target: LinkTarget?,
    public val referenceId: kotlin.String?,
    public val referenceType: ReferenceType?,
    public val behavior: kotlin.String?,
  )

  public data class Link4(
    public val __typename: kotlin.String,
    public val value: kotlin.String,
    public val type: LinkType,
    public val target: LinkTarget?,
    public val referenceId: kotlin.String?,
    public val referenceType: ReferenceType?,
    public val behavior: kotlin.String?,
  )

  /**
   * Only items is requested when a top-level entry is a Nav; OnNav1 to OnNav3 also carry id and
   * title.
   */
  public data class OnNav(
    public val items: List<Item1>?,
  )

  /**
   * A Nav reached as a sub-item of an Item2; it holds the leaf Item3 list.
   */
  public data class OnNav1(
    public val id: kotlin.String?,
    public val title: kotlin.String?,
    public val items: List<Item3>?,
  )

  /**
   * A Nav sub-item of an Item1; its Item4 entries can nest once more.
   */
  public data class OnNav2(
    public val id: String?,
    public val title: String?,
    public val items: List<Item4>?,
  )

  public data class OnNav3(
    public val id: String?,
    public val title: String?,
    public val items: List<Item5>?,
  )

  /**
   * Filled only for NavItem entries; title, icons and link are all nullable, so a NavItem without
   * a link still parses.
   */
  public data class OnNavItem(
    public val title: String?,
    public val iconImg: IconImg?,
    public val iconOnImg: IconOnImg?,
    public val link: Link?,
  )

  public data class OnNavItem1(
    public val title: String?,
    public val iconImg: IconImg1?,
    public val iconOnImg: IconOnImg1?,
    public val link: Link1?,
  )

  public data class OnNavItem2(
    public val title: String?,
    public val iconImg: IconImg2?,
    public val iconOnImg: IconOnImg2?,
    public val link: Link2?,
  )

  public data class OnNavItem3(
    public val title: String?,
    public val iconImg: IconImg3?,
    public val iconOnImg: IconOnImg3?,
    public val link: Link3?,
  )

  public data class OnNavItem4(
    public val title: String?,
    public val iconImg: IconImg4?,
    public val iconOnImg: IconOnImg4?,
    public val link: Link4?,
  )

  /**
   * resolverType is non-null, and items holds the Item2 entries returned together with the
   * placeholder.
   */
  public data class OnPlaceholderNav(
    public val title: String?,
    public val resolverType: String,
    public val resolverParams: List<ResolverParam>?,
    public val items: List<Item2>?,
  )

  /**
   * Placeholder leaf that carries resolver data instead of title, icons and link; the numbered
   * variants pair up as OnPlaceholderNavItem1 with ResolverParam2 through OnPlaceholderNavItem4
   * with ResolverParam5.
   */
  public data class OnPlaceholderNavItem(
    public val resolverType: String,
    public val resolverParams: List<ResolverParam1>?,
  )

  public data class OnPlaceholderNavItem1(
    public val resolverType: String,
    public val resolverParams: List<ResolverParam2>?,
  )

  public data class OnPlaceholderNavItem2(
    public val resolverType: String,
    public val resolverParams: List<ResolverParam3>?,
  )

  public data class OnPlaceholderNavItem3(
    public val resolverType: String,
    public val resolverParams: List<ResolverParam4>?,
  )

  public data class OnPlaceholderNavItem4(
    public val resolverType: String,
    public val resolverParams: List<ResolverParam5>?,
  )

  /**
   * Both key and value are non-null; kept as a list, so repeated keys keep their server order.
   */
  public data class ResolverParam(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )

  public data class ResolverParam1(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )

  /**
   * onPlaceholderNav and onNav follow __typename, and a sub-item of any other type leaves both
   * null.
   */
  public data class SubItem(
    public val __typename: String,
    public val onPlaceholderNav: OnPlaceholderNav?,
    public val onNav: OnNav2?,
  )

  public data class ResolverParam2(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )

  public data class ResolverParam3(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )

  public data class ResolverParam4(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )

  public data class ResolverParam5(
    public val __typename: String,
    public val key: String,
    public val value: String,
  )

  /**
   * Only Nav sub-items are requested under an Item2, so any other sub-item there yields just
   * __typename with onNav null.
   */
  public data class SubItem1(
    public val __typename: String,
    public val onNav: OnNav1?,
  )

  /**
   * Same rule as SubItem1 for sub-items under an Item4.
   */
  public data class SubItem2(
    public val __typename: String,
    public val onNav: OnNav3?,
  )

  /**
   * The children slot below Children2; its adapter neither reads nor writes it.
   */
  public class Children3

  /**
   * OPERATION_DOCUMENT is a getter that writes each dollar sign as ${'$'}, because a bare $ would
   * start a Kotlin string template.
   */
  public companion object {
    public const val OPERATION_ID: String =
        "3d878756d30ee30c423afb2b66d90b788cbc99ad2024c9d5cad2bcb361fceebf"

    /**
     * The minified document sent to the server; OPERATION_ID is its SHA-256.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query NewsMenu(${'$'}id: ID!) { getNav(id: ${'$'}id) { __typename logoImg { __typename ...ImageFragment } logoOnImg { __typename ...ImageFragment } items { __typename id title attributes { layout } ... on Nav { items { __typename id hideForLogged hideForNotLogged attributes { flags layout } subItems { __typename ... on PlaceholderNav { title resolverType resolverParams { __typename key value } items { __typename id hideForLogged hideForNotLogged attributes { flags layout } subItems { __typename ... on Nav { id title items { __typename id hideForLogged hideForNotLogged attributes { flags layout } ... on PlaceholderNavItem { resolverType resolverParams { __typename key value } } ... on NavItem { title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } link { __typename value type target referenceId referenceType behavior } } } } } ... on PlaceholderNavItem { resolverType resolverParams { __typename key value } } ... on NavItem { title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } link { __typename value type target referenceId referenceType behavior } } } } ... on Nav { id title items { __typename id hideForLogged hideForNotLogged attributes { flags layout } subItems { __typename ... on Nav { id title items { __typename id hideForLogged hideForNotLogged attributes { flags layout } ... on PlaceholderNavItem { resolverType resolverParams { __typename key value } } ... on NavItem { title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } link { __typename value type target referenceId referenceType behavior } } } } } ... on PlaceholderNavItem { resolverType resolverParams { __typename key value } } ... on NavItem { title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } link { __typename value type target referenceId referenceType behavior } } } } } ... on PlaceholderNavItem { resolverType resolverParams { __typename key value } } ... on NavItem { title iconImg { __typename ...ImageFragment } iconOnImg { __typename ...ImageFragment } link { __typename value type target referenceId referenceType behavior } } } } } } }  fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }"

    /**
     * Returned by name(); must match the name after the query keyword in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "NewsMenu"
  }
}
