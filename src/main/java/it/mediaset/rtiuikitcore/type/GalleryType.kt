/*
 * Maps the GraphQL enum GalleryType to a Kotlin enum, and adds UNKNOWN__ to catch raw values that
 * match no known constant.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

public enum class GalleryType(
	public val `rawValue`: String,
) {
	INFOGRAPHIC("INFOGRAPHIC"),
	PHOTOGALLERY("PHOTOGALLERY"),
	/**
	 * UNKNOWN__ exists only on the client side: it appears neither in the schema EnumType nor in
	 * knownEntries.
	 */
	UNKNOWN__("UNKNOWN__"),
	;

	public companion object {
		/**
		 * The schema lists just the two real values, so UNKNOWN__ can never be sent to the server
		 * as a valid value.
		 */
		public val type: EnumType = EnumType("GalleryType", listOf("INFOGRAPHIC", "PHOTOGALLERY"))

		public val knownEntries: List<GalleryType>
			get() = listOf(INFOGRAPHIC, PHOTOGALLERY)

		@Deprecated(
			message = "Use knownEntries instead",
			replaceWith = ReplaceWith("this.knownEntries"),
		)
		public fun knownValues(): Array<GalleryType> = knownEntries.toTypedArray()

		/**
		 * The lookup compares the exact, case-sensitive rawValue across all entries. For example,
		 * "PHOTOGALLERY" yields PHOTOGALLERY, while "photogallery" or a value the server adds
		 * later yields UNKNOWN__ instead of throwing.
		 */
		public fun safeValueOf(`rawValue`: String): GalleryType = entries.firstOrNull {
		        it.rawValue == rawValue } ?: UNKNOWN__
	}
}
