package it.elnelia.model.ddg

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public open class DDGContentBuilder {
    /**
     * Maps a DDGSpaceBox onto a new DDGItem. The layout, launch and nested launch objects are all
     * created before the try block, so callers get an item whose sub-objects exist even if copying
     * fails partway.
     */
    private fun ddgSpaceBoxToDDGItem(box: DDGSpaceBox): DDGItem {
        val item = DDGItem()
        item.ddg_launch_layout = DDGLaunchLayout()
        item.launch = DDGLaunch()
        item.launch?.setLaunch_brand(DDGLaunchBrand())
        item.launch?.setCategory(DDGCategory())
        item.launch?.setLaunch_horizontal_image(DDGLaunchHorizontalImageContent())
        item.launch?.setLaunch_squared_image(DDGLaunchSquaredImageContent())
        item.launch?.setLaunch_vertical_image(DDGLaunchVerticalImageContent())
        // Any exception while copying stops the copy at that field. Fields set before it keep
        // their values, later ones keep their defaults, and the item is still returned.
        try {
            item.ddg_launch_layout?.isCard = box.isCard
            // Nullable string fields of the box are stored as "" rather than null, so readers of
            // the item get non-null strings for these fields.
            item.ddg_launch_layout?.set_dimension(
                if (box.dimension != null) box.dimension else ""
            )
            item.ddg_launch_layout?.set_highlighted(box.highlighted)
            item.ddg_launch_layout?.isInevidence = box.isInEvidence()
            item.ddg_launch_layout?.isReal_time = box.isIsRealTime()
            item.ddg_launch_layout?.isSpecial = box.isSpecial
            item.ddg_launch_layout?.isStraordinary = box.isStraordinary()
            item.ddg_launch_layout?.setSubtitle_color(box.subtitleColor)
            item.ddg_launch_layout?.setLaunch_type(
                if (box.boxLayoutType != null) box.boxLayoutType else ""
            )
            if (item.launch?.getLaunch_brand() != null) item.launch
                ?.getLaunch_brand()?.setLaunch_brand_id(
                    if (box.appBrandId != null) box.appBrandId else ""
                )
            item.launch?.setLaunch_subtitle(if (box.subtitle != null) box.subtitle else "")
            item.launch?.setLaunch_subtitle_link(
                if (box.subtitleLink != null) box.subtitleLink else ""
            )
            if (item.launch?.getLaunch_brand() != null) item.launch
                ?.getLaunch_brand()?.setBrand_logo(
                    if (box.appBrandLogo != null) box.appBrandLogo else ""
                )
            item.launch?.setLaunch_type_content(
                if (box.spaceType != null) box.spaceType else ""
            )
            if (item.launch
                    ?.getLaunch_horizontal_image() != null
            ) item.launch
                ?.getLaunch_horizontal_image()?.setPath(if (box.image != null) box.image else "")
            item.launch?.setLaunch_title(if (box.title != null) box.title else "")
            item.launch?.setTarget_url(if (box.linkLiberoURL != null) box.linkLiberoURL else "")
            item.launch?.setArticle_type(if (box.ddgContent != null) box.ddgContent else "")
            item.launch?.setDdg_externalContent(box.ddgExternalContent)
            item.launch?.setUrl_amp(if (box.ddgContentAmpURL != null) box.ddgContentAmpURL else "")
            item.launch?.setDdg_url(if (box.ddgContentURL != null) box.ddgContentURL else "")
            item.launch?.setDdg_launch_id(if (box.ddgContentID != null) box.ddgContentID else "")
            item.launch?.setLaunch_eyelet(if (box.eyelet != null) box.eyelet else "")
            item.launch?.setDdg_date(if (box.ddgDate != null) box.ddgDate else "")
            if (item.launch
                    ?.getCategory() != null
            ) item.launch
                ?.getCategory()?.setCategory_name(if (box.category != null) box.category else "")
            if (item.launch
                    ?.getCategory() != null
            ) item.launch
                ?.getCategory()?.setCategory_name(if (box.subCategory != null) box.subCategory else "")
            item.launch?.setDdg_launch_id(box.id)
            item.launch?.setLaunch_text(if (box.text != null) box.text else "")
            item.launch?.setLaunch_publication_time(
                if (box.publicationTime != null) box.publicationTime else ""
            )
            if (item.launch
                    ?.getLaunch_horizontal_image() != null
            ) item.launch
                ?.getLaunch_horizontal_image()?.setUrl(if (box.image1288x724 != null) box.image1288x724 else "")
            if (item.launch
                    ?.getLaunch_horizontal_image() != null
            ) item.launch
                ?.getLaunch_horizontal_image()?.setUrl(if (box.image312x176 != null) box.image312x176 else "")
            if (item.launch
                    ?.getLaunch_horizontal_image() != null
            ) item.launch
                ?.getLaunch_horizontal_image()?.setUrl(if (box.image644x362 != null) box.image644x362 else "")
            if (item.launch
                    ?.getLaunch_horizontal_image() != null
            ) item.launch
                ?.getLaunch_horizontal_image()?.setUrl(if (box.image828x468 != null) box.image828x468 else "")
        } catch (exc: Exception) {
            // Only the exception message is logged, not the stack trace.
            Log.e("DDGSpaceBox Converter", exc.message)
        }
        return item
    }

    /**
     * Builds the article list in array order. Entries that are not JSON objects, or that throw
     * while being read, are logged and skipped, so one bad entry never aborts the rest. An empty
     * array gives an empty list.
     */
    private fun getArticleContentList(articleList: JSONArray): List<DDGArticleContent?> {
        val returnThis: MutableList<DDGArticleContent?> = ArrayList<DDGArticleContent?>()
        var i = 0
        val cont = articleList.length()
        while (i < cont) {
            try {
                val jsonObjAtIndex = articleList[i] as JSONObject
                val currentArticle = getArticle(jsonObjAtIndex)
                // An article is kept only when its type is non-empty, its title is non-null, and
                // either its id is non-empty or its type equals FREE_LINK_TYPE. For example, type
                // "x" with id "" is dropped, while type FREE_LINK_TYPE with id "" is kept.
                if (currentArticle.getType() != null
                    && currentArticle.getType()
                        .length > 0
                    && currentArticle.getTitle() != null
                    && currentArticle.getType()
                        .length > 0 && ((currentArticle.getId() != null
                            && currentArticle.getId()
                        .length > 0) || currentArticle.getType()
                        .equals(FREE_LINK_TYPE, ignoreCase = false))
                ) {
                    returnThis.add(currentArticle)
                } else {
                    Log.e(
                        TAG,
                        "getRelatedContentList() related " + i + " skipped for missing info ["
                                + currentArticle.getType() + "," + currentArticle.getTitle() + "," + currentArticle.getId() + "]"
                    )
                }
            } catch (exc: Exception) {
                Log.e(TAG, "getRelatedContentList() related " + i + " skipped " + exc.message)
            }
            i++
        }
        return returnThis
    }

    /**
     * builds the list of valid DDGRelatedContent from the received array, skipping entries with missing info
     *
     * @param articleList array with related data
     * @return the list of valid DDGRelatedContent objects
     */
    private fun getRelatedContentList(articleList: JSONArray): List<DDGRelatedContent?> {
        val returnThis: MutableList<DDGRelatedContent?> = ArrayList<DDGRelatedContent?>()
        var i = 0
        val cont = articleList.length()
        while (i < cont) {
            try {
                val jsonObjAtIndex = articleList[i] as JSONObject
                val currentRelated = getRelated(jsonObjAtIndex)
                // A related entry must have a non-empty type and a non-null title. A non-free-link
                // entry also needs a non-empty id. A FREE_LINK_TYPE entry instead needs a
                // non-empty free link URL, and its id is ignored.
                if (currentRelated != null
                    && currentRelated.getType() != null
                    && currentRelated.getType()
                        .length > 0
                    && currentRelated.getTitle() != null
                    && currentRelated.getType()
                        .length > 0 && ((currentRelated.getId() != null
                            && currentRelated.getId()
                        .length > 0 && (currentRelated.getType().equals(
                    FREE_LINK_TYPE,
                    ignoreCase = false
                ) == false)) || (currentRelated.getType()
                        .equals(FREE_LINK_TYPE, ignoreCase = false) && currentRelated
                        .getFreeeLinkURL().length > 0))
                ) {
                    returnThis.add(currentRelated)
                } else {
                    // When getRelated returned null, the !! here throws. The catch below then logs
                    // the entry as skipped, so null results never reach the list.
                    Log.e(
                        TAG,
                        "getRelatedContentList() related " + i + " skipped for missing info ["
                                + currentRelated!!.getType() + "," + currentRelated.getTitle() + "," + currentRelated.getId() + "]"
                    )
                }
            } catch (exc: Exception) {
                Log.e(TAG, "getRelatedContentList() related " + i + " skipped " + exc.message)
            }
            i++
        }
        return returnThis
    }

    /**
     * Every key read here falls back to "" when it is absent or has the wrong type, so the
     * returned object never carries null for these fields.
     */
    private fun getArticle(jsonObject: JSONObject): DDGArticleContent {
        val obj = DDGArticleContent()
        var stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_IMAGE_ARTICLE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setImage(stringValue)
        stringValue = ""

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TITLE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setTitle(stringValue)
        stringValue = ""

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TYPE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setType(stringValue)
        stringValue = ""

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_CATEGORY)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setCategory(stringValue)

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_CATEGORY)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setAmp_url(stringValue)

        return obj
    }

    /**
     * generates the correspondent DDGRelatedContent related to the received jsonObject
     *
     * @param jsonObject with related data
     * @return the corresponding DDGRelatedContent object, or null when its link info is missing
     */
    private fun getRelated(jsonObject: JSONObject): DDGRelatedContent? {
        // Reads the top-level fields with a "" fallback, then the nested content object. Returns
        // null when the content object exists but its link data cannot be used.
        val obj = DDGRelatedContent()
        var stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_IMAGE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setImage(stringValue)
        stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TITLE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setTitle(stringValue)
        stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TYPE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setType(stringValue)
        stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_RELATED_CATEGORY)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.setRelatedCategory(stringValue)
        // This stays null when the content key is missing or is not an object. In that case the
        // link fields are set to null and the drop check below is skipped.
        var jsonContentObj: JSONObject? = null

        //try to get the "content" object from the Object
        try {
            jsonContentObj = jsonObject.getJSONObject(DDG_TAG_DATA_CONTENT)
        } catch (e: JSONException) {
            // The id and free link URL are null from here on. For such an entry, the list filter
            // either rejects it or catches the exception from reading them.
            obj.setDdgContent(null)
            obj.setDdgExternalContent(false)
            obj.setId(null)
            obj.setDdgURL(null)
            obj.setFreeeLinkURL(null)
        }

        // we have a correct "content" object
        if (jsonContentObj != null) {
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString(DDG_TAG_DATA_DDG_CONTENT)
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.setDdgContent(stringValue)
            // A missing or non-boolean value counts as not external.
            var boolValue = false
            try {
                boolValue = jsonContentObj.getBoolean(DDG_TAG_DATA_DDG_EXT_CONTENT)
            } catch (e: JSONException) {
                boolValue = false
            }
            obj.setDdgExternalContent(boolValue)
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString(DDG_TAG_DATA_ID)
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.setId(stringValue)
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString(DDG_TAG_DATA_DDG_URL)
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.setDdgURL(stringValue)
            // The ddg URL is kept in its own value here because stringValue is reused for url_web
            // and holds that value in the check below.
            val ddgUrlValue = stringValue
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString("url_web")
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.setFreeeLinkURL(stringValue)
            // remove the related article if it is wrong
            if ((boolValue && ("" == ddgUrlValue) && obj
                    .getType() != FREE_LINK_TYPE) || (obj.getType() == FREE_LINK_TYPE && ("" == stringValue))
            ) {
                return null
            }
        }
        return obj
    }

    /**
     * These keys are lateinit and are not assigned in this class, so they must be set before any
     * parsing. Reading one unassigned throws UninitializedPropertyAccessException, not
     * JSONException, so the per-field fallbacks do not catch it. The exception leaves getArticle
     * or getRelated and is logged as a skipped entry by the list loop.
     */
    companion object {
        private lateinit var TAG: String
        private lateinit var DDG_TAG_DATA_ID: String
        private lateinit var DDG_TAG_DATA_IMAGE: String
        private lateinit var DDG_TAG_DATA_IMAGE_ARTICLE: String
        private lateinit var DDG_TAG_DATA_TITLE: String
        private lateinit var DDG_TAG_DATA_TYPE: String
        private lateinit var DDG_TAG_DATA_CONTENT: String
        private lateinit var DDG_TAG_DATA_DDG_CONTENT: String
        private lateinit var DDG_TAG_DATA_DDG_EXT_CONTENT: String
        private lateinit var DDG_TAG_DATA_DDG_URL: String
        private lateinit var DDG_TAG_DATA_CATEGORY: String
        private lateinit var DDG_TAG_DATA_RELATED_CATEGORY: String
        private lateinit var FREE_LINK_TYPE: String
    }
}
