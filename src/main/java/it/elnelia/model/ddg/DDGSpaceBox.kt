/*
 * Flat mutable model of one box, holding texts, image URLs at fixed sizes, display flags, a
 * position and a list of related content. Fields start as null, false or zero. Only
 * ddgExternalContent, isCard, isNative, isPubbliredazionale, isSpecial, isStraordinary and
 * position are non-nullable.
 */
package it.elnelia.model.ddg

class DDGSpaceBox {
    var appBrandId: String? = null
    var appBrandIdFromHeader: String? = null
    var appBrandLogo: String? = null
    var appBrandLogoFromHeader: String? = null
    var author: String? = null
    var boxLayoutType: String? = null
    var brandNativePost: String? = null
    var category: String? = null
    var ddgContent: String? = null
    var ddgContentAmpURL: String? = null
    var ddgContentID: String? = null
    var ddgContentText: String? = null
    var ddgContentURL: String? = null
    var ddgDate: String? = null
    var ddgExternalContent: Boolean = false
    var dimension: String? = null
    var eyelet: String? = null
    var highlighted: Boolean? = null
    var id: String? = null
    var image: String? = null
    var image1288x724: String? = null
    var image284x284: String? = null
    var image312x176: String? = null
    var image426x426: String? = null
    var image644x362: String? = null
    var image828x468: String? = null
    var isCard: Boolean = false
    var isNative: Boolean = false
    var isPubbliredazionale: Boolean = false
    var isSpecial: Boolean = false
    var isStraordinary: Boolean = false
    var linkLiberoURL: String? = null
    /**
     * Defaults to 0, so a position that was never set looks the same as one assigned 0.
     */
    var position: Int = 0
    var publicationDate: String? = null
    var publicationTime: String? = null
    var relatedList: List<DDGRelatedContent>? = null
    var spaceType: String? = null
    var status: String? = null
    var straordinaryImage1288x724: String? = null
    var subCategory: String? = null
    var subtitle: String? = null
    var subtitleColor: String? = null
    var subtitleLink: String? = null
    var text: String? = null
    var title: String? = null
    /**
     * Unlike highlighted, which starts null, this flag and isIsRealTime are nullable but start
     * false. A null value here therefore only appears after an explicit assignment.
     */
    var isInEvidence: Boolean? = false
    var isIsRealTime: Boolean? = false
}
