/*
 * Describes a GraphQL operation that takes no variables and fetches a list of team items for the
 * Apollo client. The client sends the operation id or document text and reads the selection tree
 * from rootField. It then parses the response through the generated adapter into Data, where each
 * team's card fields sit inside OnTeamItem.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitnews.adapter.NewsTeamsQuery_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsLinkFragment
import it.mediaset.rtiuikitnews.selections.NewsTeamsQuerySelections

class NewsTeamsQuery : Query<NewsTeamsQuery.Data> {

	override fun name() = OPERATION_NAME

	override fun id() = OPERATION_ID

	override fun document() = OPERATION_DOCUMENT

	/**
	 * Left empty because the operation declares no variables, so nothing is ever written here.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) { }

	override fun adapter(): Adapter<Data> {
		// Wraps the generated Data adapter as an object adapter with buffering turned off.
		return NewsTeamsQuery_ResponseAdapter.Data.obj(false)
	}

	override fun rootField(): CompiledField {
		// The root field is named data and typed as the schema's Query type, with the getTeams
		// selections hung below it.
		val builder: CompiledField.Builder = CompiledField.Builder("data", it.mediaset.rtiuikitcore.type.Query.type)
		builder.selections(NewsTeamsQuerySelections.__root)
		return builder.build()
	}

	data class CardLink(

		val __typename: String,

		val newsLinkFragment: NewsLinkFragment

	)

	data class CardImage(

		val __typename: String,

		val imageFragment: ImageFragment

	)

	/**
	 * Every field is nullable, and url is typed Any?, so callers must check its runtime type
	 * before using it.
	 */
	data class OnTeamItem(

		val id: String?,

		val serviceId: String?,

		val title: String?,

		val url: Any?,

		val eyelet: String?,

		val cardTitle: String?,

		val cardEyelet: String?,

		val cardText: String?,

		val cardImages: List<CardImage>?,

		val cardLink: CardLink?,

		val score: Int?

	)

	data class GetTeam(

		val __typename: String,

		val onTeamItem: OnTeamItem

	)

	data class Data(

		val getTeams: List<GetTeam>

	) : Query.Data

	companion object {

		/**
		 * Hash identifying the stored document, which can be sent in place of the full text.
		 */
		const val OPERATION_ID: String = "e5cade0394b0f1031469ac9bed0669881dc53877c477f417ef0ea0367927086b"

		const val OPERATION_NAME: String = "NewsTeams"

		/**
		 * Besides the query, the text holds ImageFragment, NewsLinkFragment and the ActionFragment
		 * it uses.
		 */
		val OPERATION_DOCUMENT: String
			get() = "query NewsTeams { getTeams { __typename ... on TeamItem { id serviceId title url eyelet cardTitle cardEyelet cardText cardImages { __typename ...ImageFragment } cardLink { __typename ...NewsLinkFragment } cardEyelet score } } }  fragment ImageFragment on ImageUnion { __typename ... on Image { w h url caption agency imagePreview lazy } ... on ImagePlaceholder { engine type sourceType id r caption agency imagePreview lazy } }  fragment ActionFragment on Action { __typename id params { __typename key value } }  fragment NewsLinkFragment on Link { __typename action { __typename ...ActionFragment } value type target referenceType referenceId behavior }"

	}

	/**
	 * Any two instances compare equal, since the query carries no variables.
	 */
	override fun equals(other: Any?): Boolean {

		if (other == null)
			return false

		return other.javaClass == this.javaClass


	}

	/**
	 * Hashes the class, consistent with equals, so all instances share one hash.
	 */
	override fun hashCode(): Int = this::class.hashCode()


}
