/*
 * Maps DDG space and item models into the UI's DDGSpaceItem and DDGSpaceBox objects, and parses
 * video responses into DDGVideoContent. Data flows from a list of spaces, through toDDGSpaceItem
 * for each kept space, to toSpaceBoxItem for each kept item. The space's last-modified date is
 * passed down to every box. Missing source values become empty strings, false or fixed defaults,
 * so most output fields are non-null. The JvmName makes Java callers reach these functions through
 * a LegacyExtension class.
 */
@file:JvmName("LegacyExtension")

package it.obvara.tgcom.ui.model

import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem
import it.obvara.tgcom.util.Utils
import it.elnelia.model.ddg.DDGItem
import it.elnelia.model.ddg.DDGSpace
import it.elnelia.model.ddg.DDGVideoContent
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Builds one box by copying launch and layout values. The caller supplies position, and a null
 * lastModifiedDate becomes an empty string.
 */
fun DDGItem.toSpaceBoxItem(position: Int, lastModifiedDate: String?): DDGSpaceBox {
    return DDGSpaceBox().apply {
        // Prefer the target URL, fall back to the web URL when it is missing or empty
        linkLiberoURL = launch?.target_url.takeIf { !it.isNullOrEmpty() } ?: launch?.url_web
        spaceType = launch?.launch_type_content ?: ""
        this.position = position
        isHighlighted = ddg_launch_layout?._highlighted ?: false
        dimension = ddg_launch_layout?._dimension ?: "piccolo"
        isCard = ddg_launch_layout?.card ?: false
        boxLayoutType = ddg_launch_layout?.launch_type ?: "generic"
        brandNativePost = ""
        ddgDate = launch?.ddg_date ?: ""
        ddgContent = launch?.article_type ?: ""
        ddgContentID = launch?.ddg_launch_id ?: ""
        setDdgTextContent("")
        ddgContentAmpURL = launch?.url_amp
        ddgContentURL = launch?.ddg_url
        setIsInEvidence(ddg_launch_layout?.inevidence ?: false)
        setIsrealTime(ddg_launch_layout?.real_time ?: false)
        isStraordinary = ddg_launch_layout?.straordinary ?: false
        val launchHorizontalImage = this@toSpaceBoxItem.launch?.launch_horizontal_image
        // Each size uses the format-derived image when image_format exists and retrieveImage
        // returns non-null, otherwise the raw image url. The 426 and 284 sizes read the squared
        // image instead of the horizontal one.
        image1288x724 = launchHorizontalImage?.image_format?.let { Utils.retrieveImage(it, 1288) } ?: launchHorizontalImage?.url
        image312x176 = launchHorizontalImage?.image_format?.let { Utils.retrieveImage(it, 312) } ?: launchHorizontalImage?.url
        val launchSquareImage = this@toSpaceBoxItem.launch?.launch_squared_image
        image426x426 = launchSquareImage?.image_format?.let { Utils.retrieveImage(it, 426) } ?: launchSquareImage?.url
        image644x362 = launchHorizontalImage?.image_format?.let { Utils.retrieveImage(it, 644) } ?: launchHorizontalImage?.url
        image828x468 = launchHorizontalImage?.image_format?.let { Utils.retrieveImage(it, 828) } ?: launchHorizontalImage?.url
        // Without a 284 format the 426x426 image is reused
        image284x284 = launchSquareImage?.image_format?.let { Utils.retrieveImage(it, 284) }
            ?: this.image426x426
        author = launch?.launch_author ?: ""
        image = launchHorizontalImage?.path ?: ""
        setIsSpecial(ddg_launch_layout?.special ?: false)
        publicationDate = ""
        publicationTime = launch?.launch_publication_time ?: ""
        appBrandId = launch?.launch_brand?.launch_brand_id ?: ""
        appBrandLogo = launch?.launch_brand?.brand_logo ?: ""
        id = launch?.ddg_launch_id
        text = launch?.launch_text ?: ""
        title = launch?.launch_title ?: ""
        eyelet = launch?.launch_eyelet ?: ""
        category =  launch?.launch_category?.launch_category_name?: ""
        categoryLabel =launch?.launch_category?.launch_category_label ?: ""
        // subCategory and its label read the same category fields as category and categoryLabel.
        subCategory =  launch?.launch_category?.launch_category_name?: ""
        subCategoryLabel =launch?.launch_category?.launch_category_label ?: ""
        subtitle = launch?.launch_subtitle ?: ""
        subtitleLink = launch?.launch_subtitle_link ?: ""
        subtitleColor = ddg_launch_layout?.subtitle_color ?: ""
        straordinaryImage1288x724 =  ""
        lastModifiedData = lastModifiedDate ?: ""
    }
}

/**
 * Builds a space together with its boxes; only items having launch, layout and launch_type_content
 * become boxes.
 */
fun DDGSpace.toDDGSpaceItem(): DDGSpaceItem {
    return DDGSpaceItem().apply {
        id = space_item_id ?: ""
        title = ddg_title ?: ""
        show_title = ddg_space_layout?.show_title ?: false
        type = ddg_space_layout?.space_type
        spaceItemBoxList = arrayListOf()
        argument = ""
        ddgDate = ddg_date ?: ""
        imageLabel = ""
        // This must come before the loop. Inside apply, the unqualified lastModifiedDate below
        // resolves to this DDGSpaceItem's field, because it is the innermost receiver.
        lastModifiedDate = this@toDDGSpaceItem.lastModifiedDate
        this@toDDGSpaceItem.items?.forEach { item ->
            if (item.launch != null && item.ddg_launch_layout != null && item.launch?.launch_type_content != null) {
                // Position is the list size before adding, so kept items are numbered without
                // gaps: items A valid, B with null launch and C valid give A at 0 and C at 1.
                spaceItemBoxList.add(item.toSpaceBoxItem(spaceItemBoxList.size, lastModifiedDate))
            }
        }
        appBrandLogo = contentBrand?.brand_logo ?: ""
        appBrandId = contentBrand?.id ?: ""
        titleAltBranded = contentBrand?.brand_name ?: ""
        urlBranded = contentBrand?.target_url ?: ""
        // True whenever a brand object is present, even if its fields are null and the strings
        // above fall back to empty.
        is_branded = this@toDDGSpaceItem.contentBrand != null
        logo_branded = ""
        status = "published"
    }
}

/**
 * Java callers see this function as getSpacesItemsList.
 */
@JvmName("getSpacesItemsList")
fun List<DDGSpace>.toDDGSpaceItemsList(): List<DDGSpaceItem> {
    // A space with an empty but non-null items list passes this filter and yields a space with no
    // boxes.
    return this.filter { it.ddg_space_layout != null && it.items != null }.map {
        it.toDDGSpaceItem()
    }
}

/**
 * A video response whose data already carries codiceF is in DDGVideoContent's own form: its data
 * maps onto the fields by name. Null when the response has no data or its data lacks codiceF.
 */
fun getVideoContent(response: String): DDGVideoContent? =
    JSONObject(response).optJSONObject("data")?.takeIf { it.has("codiceF") }?.let { Gson().fromJson(it.toString(), DDGVideoContent::class.java) }
