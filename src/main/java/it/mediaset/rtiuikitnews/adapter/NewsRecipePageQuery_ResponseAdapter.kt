/*
 * Converts the JSON response of the recipe page query into NewsRecipePageQuery model objects, and
 * writes those objects back out as JSON. Data reads the single getRecipePage entry and hands it to
 * GetRecipePage, which reads scalar fields itself and passes each nested object to the matching
 * adapter object below. AdvContext is read field by field. AnalyticsContext,
 * AreaContainersConnection, DataSource, Metadata and ParentLink read only __typename, rewind, and
 * let a fragment adapter read the same object again. Within this file those rewinding adapters are
 * reached through obj(true), which buffers the object so the rewind has something to go back to.
 */
package it.mediaset.rtiuikitnews.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import it.mediaset.rtiuikitcore.fragment.AnalyticsContextFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.adapter.PageType_ResponseAdapter
import it.mediaset.rtiuikitnews.NewsRecipePageQuery
import it.mediaset.rtiuikitnews.fragment.NewsAreaConnectionFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsDataSourceFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsMetadataFragmentImpl_ResponseAdapter
import it.mediaset.rtiuikitnews.fragment.NewsVisualLinkFragmentImpl_ResponseAdapter

/**
 * Holds one Adapter object per selection in the query; none keeps data between calls, so each
 * object can be reused for every read and write.
 */
object NewsRecipePageQuery_ResponseAdapter {
	/**
	 * Reads the advertising context without any fragment, so it never rewinds and GetRecipePage
	 * wraps it with the unbuffered obj(false).
	 */
	object AdvContext : Adapter<NewsRecipePageQuery.AdvContext> {
		/**
		 * The position of each name is the index selectName returns, and the when branches in
		 * fromJson depend on this exact order; reordering or renaming an entry needs the matching
		 * branch changed too.
		 */
		val RESPONSE_NAMES: List<String> = listOf("__typename", "adUnit", "pageUrl", "advSiteSection", "fwCallSignSuffix")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.AdvContext {
			var __typename: String? = null
			var adUnit: String? = null
			var pageUrl: Any? = null
			var advSiteSection: String? = null
			var fwCallSignSuffix: String? = null
			// Loops until selectName returns -1 through the else branch; for example
			// {"__typename":"X","adUnit":"u"} yields 0, then 1, then -1, leaving pageUrl,
			// advSiteSection and fwCallSignSuffix null. A repeated key overwrites the earlier
			// value.
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					// pageUrl goes through NullableAnyAdapter, so any JSON value, whether string,
					// number, object, list or null, is kept as it came.
					2 -> pageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					3 -> advSiteSection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					4 -> fwCallSignSuffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// Only __typename is required here; missingField throws if it never appeared, while
			// the other four fields may stay null.
			return NewsRecipePageQuery.AdvContext(
				__typename = __typename ?: missingField(reader, "__typename"),
				adUnit = adUnit,
				pageUrl = pageUrl,
				advSiteSection = advSiteSection,
				fwCallSignSuffix = fwCallSignSuffix
			)
		}

		/**
		 * Writes only names and values, in RESPONSE_NAMES order; opening and closing the JSON
		 * object is left to the obj() wrapper that calls this adapter.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.AdvContext) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("adUnit")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
			writer.name("pageUrl")
			NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pageUrl)
			writer.name("advSiteSection")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.advSiteSection)
			writer.name("fwCallSignSuffix")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.fwCallSignSuffix)
		}
	}

	/**
	 * Its content comes from AnalyticsContextFragment; this adapter reads only __typename
	 * directly.
	 */
	object AnalyticsContext : Adapter<NewsRecipePageQuery.AnalyticsContext> {
		val RESPONSE_NAMES: List<String> = listOf("__typename")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.AnalyticsContext {
			var __typename: String? = null
			// Consumes keys while the next listed key is __typename; the -1 from selectName ends
			// the loop.
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				__typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}

			// Read the same object again from the start for the fragment
			reader.rewind()
			// After the rewind the fragment adapter reads every key of the object, including any
			// this loop passed over. The rewind relies on the obj(true) buffering applied by
			// GetRecipePage.
			val analyticsContextFragment =
				AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.fromJson(reader,
					customScalarAdapters)
			return NewsRecipePageQuery.AnalyticsContext(
				__typename = __typename ?: missingField(reader, "__typename"),
				analyticsContextFragment = analyticsContextFragment
			)
		}

		/**
		 * Writes __typename and then lets the fragment adapter add its own fields into the same
		 * open object, so the output is one flat object, not a nested one.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.AnalyticsContext)
				{
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			AnalyticsContextFragmentImpl_ResponseAdapter.AnalyticsContextFragment.toJson(writer, customScalarAdapters,
					value.analyticsContextFragment)
		}
	}

	/**
	 * Follows the same read pattern as AnalyticsContext, with the content read by
	 * NewsAreaConnectionFragment.
	 */
	object AreaContainersConnection : Adapter<NewsRecipePageQuery.AreaContainersConnection> {
		val RESPONSE_NAMES: List<String> = listOf("__typename")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				NewsRecipePageQuery.AreaContainersConnection {
			var __typename: String? = null
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				__typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}

			// Read the same object again from the start for the fragment
			reader.rewind()
			// If __typename is absent, the fragment is still parsed first, and missingField throws
			// only afterwards when the result is built.
			val newsAreaConnectionFragment =
				NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.fromJson(reader,
					customScalarAdapters)
			return NewsRecipePageQuery.AreaContainersConnection(
				__typename = __typename ?: missingField(reader, "__typename"),
				newsAreaConnectionFragment = newsAreaConnectionFragment
			)
		}

		/**
		 * Output order is __typename and then the fragment's fields, in the same order fromJson
		 * reads them.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.AreaContainersConnection) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			NewsAreaConnectionFragmentImpl_ResponseAdapter.NewsAreaConnectionFragment.toJson(writer,
					customScalarAdapters, value.newsAreaConnectionFragment)
		}
	}

	/**
	 * Handles the top level of the query result. Its only field, getRecipePage, is nullable, so a
	 * missing or null value gives Data with getRecipePage = null, not an error.
	 */
	object Data : Adapter<NewsRecipePageQuery.Data> {
		val RESPONSE_NAMES: List<String> = listOf("getRecipePage")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.Data
				{
			var getRecipePage: NewsRecipePageQuery.GetRecipePage? = null
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				// The page object itself is read unbuffered with obj(false); buffering happens one
				// level down, where the nested fragment adapters need to rewind.
				getRecipePage = GetRecipePage.obj(false).nullable().fromJson(reader,
						customScalarAdapters)
			}

			return NewsRecipePageQuery.Data(
				getRecipePage = getRecipePage
			)
		}

		/**
		 * The nullable() wrapper writes a null getRecipePage as a JSON null.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.Data) {
			writer.name("getRecipePage")
			GetRecipePage.obj(false).nullable().toJson(writer, customScalarAdapters, value.getRecipePage)
		}
	}

	/**
	 * Follows the same pattern, with the content read by NewsDataSourceFragment.
	 */
	object DataSource : Adapter<NewsRecipePageQuery.DataSource> {
		val RESPONSE_NAMES: List<String> = listOf("__typename")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.DataSource {
			var __typename: String? = null
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				__typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}

			// Read the same object again from the start for the fragment
			reader.rewind()
			// DataSource is the nested field GetRecipePage requires, so this fragment read runs
			// for every page that parses without error.
			val newsDataSourceFragment =
				NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.fromJson(reader, customScalarAdapters)
			return NewsRecipePageQuery.DataSource(
				__typename = __typename ?: missingField(reader, "__typename"),
				newsDataSourceFragment = newsDataSourceFragment
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.DataSource) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			NewsDataSourceFragmentImpl_ResponseAdapter.NewsDataSourceFragment.toJson(writer, customScalarAdapters,
					value.newsDataSourceFragment)
		}
	}

	/**
	 * Reads the page itself: scalars through the built-in adapters, type through
	 * PageType_ResponseAdapter, and each nested object through the adapters in this file.
	 */
	object GetRecipePage : Adapter<NewsRecipePageQuery.GetRecipePage> {
		/**
		 * Index i in this list maps to branch i of the when in fromJson; for example "dataSource"
		 * is index 9, so a dataSource key lands in the branch that calls DataSource.
		 */
		val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type", "lastModified", "url",
				"parentLink", "advContext", "analyticsContext", "dataSource", "areaContainersConnection", "metadata")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.GetRecipePage {
			var __typename: String? = null
			var id: String? = null
			var title: String? = null
			var type: PageType? = null
			var lastModified: Any? = null
			var url: Any? = null
			var parentLink: NewsRecipePageQuery.ParentLink? = null
			var advContext: NewsRecipePageQuery.AdvContext? = null
			var analyticsContext: NewsRecipePageQuery.AnalyticsContext? = null
			var dataSource: NewsRecipePageQuery.DataSource? = null
			var areaContainersConnection: NewsRecipePageQuery.AreaContainersConnection? = null
			var metadata: NewsRecipePageQuery.Metadata? = null
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					// The nullable() wrapper lets type be null in the JSON; a present value is
					// converted by PageType_ResponseAdapter into a PageType.
					3 -> type = PageType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
					4 -> lastModified = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					5 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					// Each nested object backed by a fragment is read through obj(true), which
					// buffers it so its adapter can rewind; AdvContext has no fragment and uses
					// obj(false).
					6 -> parentLink = ParentLink.obj(true).nullable().fromJson(reader,
							customScalarAdapters)
					7 -> advContext = AdvContext.obj(false).nullable().fromJson(reader,
							customScalarAdapters)
					8 -> analyticsContext = AnalyticsContext.obj(true).nullable().fromJson(reader,
							customScalarAdapters)
					// This read has no nullable() wrapper, so dataSource must be a JSON object; a
					// JSON null is not turned into a Kotlin null.
					9 -> dataSource = DataSource.obj(true).fromJson(reader, customScalarAdapters)
					10 -> areaContainersConnection = AreaContainersConnection.obj(true).nullable().fromJson(reader,
							customScalarAdapters)
					11 -> metadata = Metadata.obj(true).nullable().fromJson(reader,
							customScalarAdapters)
					else -> break
				}
			}
			// Three fields are mandatory: __typename, id and dataSource. They are checked in
			// argument order after all keys are read, and missingField throws for the first one
			// found absent.
			return NewsRecipePageQuery.GetRecipePage(
				__typename = __typename ?: missingField(reader, "__typename"),
				id = id ?: missingField(reader, "id"),
				title = title,
				type = type,
				lastModified = lastModified,
				url = url,
				parentLink = parentLink,
				advContext = advContext,
				analyticsContext = analyticsContext,
				dataSource = dataSource ?: missingField(reader, "dataSource"),
				areaContainersConnection = areaContainersConnection,
				metadata = metadata
			)
		}

		/**
		 * Writes all twelve fields in RESPONSE_NAMES order, using the same adapter and obj()
		 * buffering choice for each field as fromJson.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.GetRecipePage) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)
			writer.name("title")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
			writer.name("type")
			PageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
			writer.name("lastModified")
			NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastModified)
			writer.name("url")
			NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
			writer.name("parentLink")
			ParentLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentLink)
			writer.name("advContext")
			AdvContext.obj(false).nullable().toJson(writer, customScalarAdapters, value.advContext)
			writer.name("analyticsContext")
			AnalyticsContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.analyticsContext)
			writer.name("dataSource")
			// Written without nullable(), matching the non-null dataSource property.
			DataSource.obj(true).toJson(writer, customScalarAdapters, value.dataSource)
			writer.name("areaContainersConnection")
			AreaContainersConnection.obj(true).nullable().toJson(writer, customScalarAdapters, value.areaContainersConnection)
			writer.name("metadata")
			Metadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.metadata)
		}
	}

	/**
	 * Follows the same pattern as AnalyticsContext, with the content read by NewsMetadataFragment.
	 */
	object Metadata : Adapter<NewsRecipePageQuery.Metadata> {
		val RESPONSE_NAMES: List<String> = listOf("__typename")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.Metadata {
			var __typename: String? = null
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				__typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}

			// Read the same object again from the start for the fragment
			reader.rewind()
			// This read depends on GetRecipePage reading metadata through obj(true); the same
			// holds for ParentLink below.
			val newsMetadataFragment =
				NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.fromJson(reader, customScalarAdapters)
			return NewsRecipePageQuery.Metadata(
				__typename = __typename ?: missingField(reader, "__typename"),
				newsMetadataFragment = newsMetadataFragment
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.Metadata) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			NewsMetadataFragmentImpl_ResponseAdapter.NewsMetadataFragment.toJson(writer, customScalarAdapters,
					value.newsMetadataFragment)
		}
	}

	/**
	 * Follows the same pattern, with the content of the parent link read by
	 * NewsVisualLinkFragment.
	 */
	object ParentLink : Adapter<NewsRecipePageQuery.ParentLink> {
		val RESPONSE_NAMES: List<String> = listOf("__typename")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsRecipePageQuery.ParentLink {
			var __typename: String? = null
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				__typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}

			// Read the same object again from the start for the fragment
			reader.rewind()
			// The fragment result is stored beside __typename, not merged into it, so callers
			// reach the link data through newsVisualLinkFragment.
			val newsVisualLinkFragment =
				NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.fromJson(reader, customScalarAdapters)
			return NewsRecipePageQuery.ParentLink(
				__typename = __typename ?: missingField(reader, "__typename"),
				newsVisualLinkFragment = newsVisualLinkFragment
			)
		}

		/**
		 * Like the other fragment wrappers, writes __typename first and then lets the fragment
		 * write its fields into the same object.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsRecipePageQuery.ParentLink) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			NewsVisualLinkFragmentImpl_ResponseAdapter.NewsVisualLinkFragment.toJson(writer, customScalarAdapters,
					value.newsVisualLinkFragment)
		}
	}
}
