/*
 * Mutable holder of a video's properties that extends DDGResultInfo and has no logic of its own.
 * Fields typed String start as empty strings and are non-null to Kotlin callers, while the String?
 * fields start null and need checks. isWeb and the four is*ExternalContent flags default to false.
 */
package it.elnelia.model.ddg

/**
 * Properties for video
 */
 class DDGVideoContent :
	DDGResultInfo() {
	var cdn: String? = null
	var addViewURL: String? = null
	var getViewsURL: String? = null
	var channelDDGURL: String? = null
	var brandID: String? = null
	var brandName: String? = null
	var channelName: String? = null
	var type: String? = null
	var channelID: String? = null
	var ads: String? = null
	var callSign: String = ""
	var codiceF: String = ""
	var subcategoryPathProperty: String = ""
	var categoryPathProperty: String = ""
	var categoryProperty: String = ""
	var subcategoryProperty: String = ""
	var keywords: String = ""
	var propertyID: String = ""
	var description: String = ""
	var title: String = ""
	var ddgDate: String = ""
	var property: String = ""
	var publicationDate: String = ""
	/**
	 * duration is kept as text rather than a number and starts null.
	 */
	var duration: String? = null
	var connection: String = ""
	var id: String = ""
	var urlWebProperty: String = ""
	var status: String = ""
	var image: String? = null
	/**
	 * The three sized image URLs are separate from image, and each one may be null on its own.
	 */
	var image640x360: String? = null
	var image310x175: String? = null
	var image360x360: String? = null
	var brandDDGURL: String? = null
	var webURL: String? = null
	var relatedURL: String? = null
	var shortURL: String? = null
	var subbrandDDGURL: String? = null
	var videoDDGUrl: String? = null
	var seasonDDGURL: String? = null
	var subbrandID: String? = null
	var expirationDate: String? = null
	var isWeb: Boolean = false
	var subbrandName: String? = null
	var isSubbrandDDGExternalContent: Boolean = false
	var isBrandDDGExternalContent: Boolean = false
	var seasonName: String? = null
	var seasonID: String? = null
	var isChannelDDGExternalContent: Boolean = false
	var isSeasonDDGExternalContent: Boolean = false

}
