/*
 * Turns one JSON response string into model objects for detail pages, home spaces, items, video,
 * ricetta, article, photogallery and latest news. Most build methods call a section getter that
 * re-parses the string, treats any "response" key as an error and any status other than
 * "published" as invalid, and yields the data object or null. Fields are then copied with opt*
 * reads, which default to empty text, false or zero, or with get* reads in try blocks that log and
 * fall back. The getters and several catch blocks write the shared parsedErrorFree,
 * hasInvalidStatus and errorResponse, so results and isValid depend on earlier calls.
 */
package it.elnelia.model.ddg

import android.util.Log
import it.elnelia.util.MyPicasso
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject


/**
 * Each builder keeps its own content and parse state, so builders made one after another, or on
 * different threads, each parse their own document.
 */
open class DDGContentBuilder(menuAsString: String?) {

    constructor(contentAsString: String?, customLinkType: String?) : this(contentAsString)

    /**
     * Only the section getters fill this. Each one replaces it with a new DDGErrorResponse holding
     * the text of the "response" key. Nothing in this class sets it back to null, so after one
     * error it stays readable even if a later call on the same builder finds no error.
     */
    var errorResponse: DDGErrorResponse? = null
        private set

    /**
     * Assigned once in init and never changed. Every section getter and buildLatestNewsList build
     * a new JSONObject from it, so each build call parses the whole text again, and a malformed
     * string fails on every call, not just the first.
     */
    private lateinit var contentAsString: String
    /**
     * Any getter that finds a status other than "published" sets this to true, and nothing sets it
     * back to false. One unpublished read therefore makes isValid false and makes
     * buildBoxSpaceList and buildLatestNewsList refuse to parse for the rest of this builder's
     * life.
     */
    private var hasInvalidStatus = false
    /**
     * Shared result flag. Getters set it false when the "response" key exists and true when it is
     * absent, and several build methods set it false in their catch blocks. Because a getter
     * resets it to true, the getter of the next call can clear a failure recorded by an earlier
     * one.
     */
    private var parsedErrorFree = true

    init {
        // The !! turns a null argument into a NullPointerException here, at construction, so no
        // builder ever exists without content even though the parameter type is nullable.
        contentAsString = menuAsString!!
        parsedErrorFree = true
    }


    // Reads the raw DDG JSON content into the matching data section, records error responses
    // and publication status, and builds the detail item.
    private fun getDetailDataContent(): JSONObject? {
        // The JSONObject constructor throws JSONException for text that is not a JSON object. This
        // getter does not catch it; buildDetailItem does, so a malformed string there yields an
        // empty DDGDetail.
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            // getString throws when the key is absent, so reaching the catch means the response
            // has no error entry. Any exception from the block lands there.
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            // Creates a fresh DDGErrorResponse to hold the error text.
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            // Runs whenever the key is missing, and sets the flag true even if an earlier build
            // call on this builder had set it false.
            parsedErrorFree = true
        }

        // Only the presence of the key decides the error case. Whatever value it holds, the data
        // section is not read and callers get null.
        if (error != null)
            return null

        // Both reads are strict: a missing "data" object, or a missing "status" inside it, throws
        // JSONException to the caller instead of returning null.
        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        // Exact, case-sensitive match: "Published" or "PUBLISHED" counts as an invalid status.
        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
            // Callers get the same null here and on the error path. They can tell the two apart
            // only through hasInvalidStatus, parsedErrorFree or errorResponse.
            return null
        }

        return jsonData

    }

    /**
     * True only when the last parse found no error key and no unpublished status has been recorded
     * by this builder.
     */
    fun isValid(): Boolean {
        // The catch blocks of several build methods also set parsedErrorFree to false. A mapping
        // failure can therefore make this false with no error key, until the next getter call sets
        // the flag true again. hasInvalidStatus never returns to false.
        return parsedErrorFree && !hasInvalidStatus
    }

    /**
     * Makes the same checks as the detail getter and returns the "data" section. buildBoxSpaceList
     * calls it, and getData calls it again, so building the space list parses the string at least
     * twice.
     */
    private fun getHomeDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
            return null
        }

        return jsonData

    }

    /**
     * Makes the same checks and returns the same result as the home getter. getItemElement calls
     * it outside its try block, so a JSON failure here propagates out of getItemElement.
     */
    private fun getItemData(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
            return null
        }

        return jsonData

    }

    /**
     * Used by buildVideo and buildVideoContent. Neither of them catches the JSONException this can
     * throw, which is why both declare it.
     */
    private fun getVideoDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            // Like the detail, home and item getters, this one creates a fresh DDGErrorResponse,
            // so the previous error is replaced rather than overwritten in place.
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonData

    }

    /**
     * Used only by buildRicettaContent. That method's try block catches the JSONException this can
     * throw and turns it into a null result.
     */
    private fun getRicettaDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonData

    }

    /**
     * Unlike the other getters, this one returns the root object itself, because the article
     * fields sit at the top level. buildArticleContent calls it outside any try, so a malformed
     * string, or a root without "status", throws out of that method.
     */
    private fun getArticleDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        // articles carry the status on the root object, not in a data section
        val status = jsonObj.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonObj

    }

    /**
     * Used by buildPhotogalleryContentNew. An unpublished gallery yields null here, and that
     * method then still returns a blank gallery object, because parsedErrorFree stays true.
     */
    private fun getPhotogalleryDataContent(): JSONObject? {
        val jsonObj = JSONObject(contentAsString)
        var error: String? = null
        try {
            error = jsonObj.getString(DDG_TAG_ERROR_RESPONSE)
            errorResponse = DDGErrorResponse()
            errorResponse?.response = error
            parsedErrorFree = false
        } catch (e: Exception) {
            parsedErrorFree = true
        }

        if (error != null)
            return null

        val jsonData = jsonObj.getJSONObject(DDG_TAG_DATA)
        val status = jsonData.getString(DDG_TAG_DATA_STATUS)

        if (DDG_TAG_DATA_STATUS_PUBLISHED != status) {
            hasInvalidStatus = true
        }

        return if (DDG_TAG_DATA_STATUS_PUBLISHED != status) null else jsonData

    }

    /**
     * Exposes the unpublished flag; once it is true it stays true for this builder.
     */
    fun hasInvalidStatus(): Boolean {
        return hasInvalidStatus
    }

    /**
     * Always returns a DDGDetail, never null. On an error key or an unpublished status, the bare
     * object comes back before any nested object is assigned. On a JSONException, the fields
     * assigned up to that point are kept and the rest stay at their defaults.
     */
    fun buildDetailItem(): DDGDetail {
        val detailItem = DDGDetail()

        try {

            var jsonO = getDetailDataContent() ?: return detailItem

            // The nested objects are created before any field is read so that the ?. assignments
            // below land on real objects. Without these lines, those assignments would be skipped
            // without any error.
            detailItem.metainfo = DDGMetainfo()
            detailItem.categories = DDGCategory()
            detailItem.subCategories = DDGSubcategory()
            detailItem.content = DDGContent()
            detailItem.thumbnail = DDGThumbnail()
            detailItem.thumbnail?.internalImageFormat = DDGTiImageFormat()

            // optString and optBoolean never throw. A missing key gives an empty string or false,
            // so a missing key never leaves these fields null.
            detailItem.urlWeb = jsonO.optString("url_web")
            detailItem.ampDescription = jsonO.optString("amp_description")
            detailItem.description = jsonO.optString("description")
            detailItem.parentalControl = jsonO.optBoolean("parental_control")
            detailItem.title = jsonO.optString("title")
            detailItem.titleSeo = jsonO.optString("title_seo")
            detailItem.duration = jsonO.optString("duration")
            detailItem.launchText = jsonO.optString("launch_text")
            detailItem.subbrand = jsonO.optString("subbrand")
            detailItem.datetime = jsonO.optString("datetime")
            detailItem.launchTitle = jsonO.optString("launch_title")
            detailItem.descriptionSeo = jsonO.optString("description_seo")
            detailItem.ddgDate = jsonO.optString("ddg_date")
            detailItem.allDevice = jsonO.optBoolean("all_device")
            detailItem.season = jsonO.optString("season")
            detailItem.guid = jsonO.optString("guid")
            detailItem.callSign = jsonO.optString("call_sign")
            detailItem.id = jsonO.optString("id")
            detailItem.brand = jsonO.optString("brand")
            detailItem.slug = jsonO.optString("slug")
            detailItem.status = jsonO.optString("status")


            // The thumbnail block runs only when the key exists and holds an object. optJSONObject
            // yields null for any other value, and the next check skips that case.
            if (jsonO.has("thumbnail")) {

                val detailParamThumbnail = jsonO.optJSONObject("thumbnail")

                if (detailParamThumbnail != null) {
                    detailItem.thumbnail?.path = detailParamThumbnail.optString("path")
                    detailItem.thumbnail?.rheight = detailParamThumbnail.optInt("rheight")
                    detailItem.thumbnail?.rwidth = detailParamThumbnail.optInt("rwidth")
                    detailItem.thumbnail?.url = detailParamThumbnail.optString("path")


                    // Only the first entry of image_format is read. For example, [{label: "L", ti:
                    // [a, b]}, {...}] gives label "L" and two DDGImageFormat items built from a
                    // and b, and the second entry is ignored.
                    val images_format = detailParamThumbnail.optJSONArray("image_format")
                    if (images_format != null && images_format.length() != 0) {
                        val images_format_object = images_format.optJSONObject(0)
                        detailItem.thumbnail?.internalImageFormat?.label =
                            images_format_object.optString("label")
                        val images_ti = images_format_object.optJSONArray("ti")
                        if (images_ti != null && images_ti.length() != 0) {
                            detailItem.thumbnail?.internalImageFormat?.ti =
                                getImageFormatItem(images_ti)
                        }
                    }


                }
            }


            // The content, categories and metainfo sections are each optional. An absent or
            // non-object value leaves the matching nested object with its defaults.
            val detailParamContent = jsonO.optJSONObject("content")
            if (detailParamContent != null) {
                detailItem.content?.ddgContent = detailParamContent.optString("ddg_content")
                detailItem.content?.ddgExternalContent =
                    detailParamContent.optBoolean("ddg_externalContent")
                detailItem.content?.ddgProject = detailParamContent.optString("ddg_project")
                detailItem.content?.ddgUrl = detailParamContent.optString("ddg_url")
                detailItem.content?.id = detailParamContent.optString("id")
            }

            val detailParamCategories = jsonO.optJSONObject("categories")
            // The category comes from the first element of "ti", and the subcategory from the
            // first element of that element's own "ti". When the inner array is missing or empty,
            // the subcategory name and label are set to null rather than to an empty string.
            if (detailParamCategories != null && detailParamCategories.optJSONArray("ti")?.optJSONObject(0) != null) {
                val category_ti = detailParamCategories.optJSONArray("ti")
                val category_ti_object = category_ti.optJSONObject(0)
                detailItem.categories?.category_name = category_ti_object.optString("category_name")
                detailItem.categories?.label = category_ti_object.optString("label")

                val category_ti_subcategory = category_ti_object.optJSONArray("ti")
                val category_ti_subcategory_object =
                    category_ti_subcategory?.let { it.optJSONObject(0) }
                detailItem.subCategories?.category_name =
                    if (category_ti_subcategory_object != null) category_ti_subcategory_object.optString(
                        "category_name"
                    ) else null
                detailItem.subCategories?.label =
                    if (category_ti_subcategory_object != null) category_ti_subcategory_object.optString(
                        "label"
                    ) else null
            }

            val detailParamMetainfo = jsonO.optJSONObject("metainfo")
            if (detailParamMetainfo != null) {
                detailItem.metainfo?.date = detailParamMetainfo.optString("date")
                detailItem.metainfo?.ddgUrl = detailParamMetainfo.optString("ddg_url")
                detailItem.metainfo?.id = detailParamMetainfo.optString("id")
                detailItem.metainfo?.lastmodifieddate =
                    detailParamMetainfo.optString("lastmodifieddate")
                detailItem.metainfo?.name = detailParamMetainfo.optString("name")
                detailItem.metainfo?.project = detailParamMetainfo.optString("project")
                detailItem.metainfo?.status = detailParamMetainfo.optString("status")
            }
        } catch (e: JSONException) {
            // Only JSONException is caught, and the item keeps the fields set before the failure.
            // parsedErrorFree is not changed here, so such a failure does not show in isValid.
            Log.e(TAG, "buildDetail() ${e.message}")
        }

        return detailItem

    }

    /**
     * Maps every element of the array, in order, to a DDGImageFormat with label, rheight, rwidth
     * and url; missing sizes become 0 and missing text becomes empty. An element that is not a
     * JSON object makes the cast throw, which ends the whole call, and a missing array throws too.
     * Callers therefore get either the full list or an exception.
     */
    @Throws(JSONException::class)
    private fun getImageFormatItem(jsonArray: JSONArray): ArrayList<DDGImageFormat> {
        val imageFormatItem = ArrayList<DDGImageFormat>()

        for (i in 0 until jsonArray.length()) {
            val imageFormat = DDGImageFormat()
            val jObj = jsonArray.get(i) as JSONObject

            if (jObj != null) {
                val label = jObj.optString("label")
                imageFormat.label = label

                val rheight = jObj.optInt("rheight")
                imageFormat.rheight = rheight

                val rwidth = jObj.optInt("rwidth")
                imageFormat.rwidth = rwidth

                val url = jObj.optString("url")
                imageFormat.url = url
            }
            imageFormatItem.add(imageFormat)
        }

        return imageFormatItem
    }

    /**
     * Returns the spaces of the home data section. It returns an empty list when the response has
     * an error key, is unpublished, or was marked unpublished by an earlier call. A JSONException
     * is logged and also gives an empty list, so callers must check isValid to tell a document
     * with no spaces from a failure.
     */
    fun buildBoxSpaceList(): List<DDGSpace> {
        var ddgSpaces: List<DDGSpace> = emptyList()
        try {
            val jsonHomeData = getHomeDataContent()
            if (jsonHomeData != null && !hasInvalidStatus) {
                ddgSpaces = getSpaceItemList(jsonHomeData)
            }
            else
                Log.e(TAG, "buildBoxSpaceList() unable to get data - status is $hasInvalidStatus" )
        }
        catch (e:JSONException){
            Log.e(TAG, "buildBoxSpaceList() ${e.message}")
            // Records the failure for isValid; the list returned is still the empty default.
            parsedErrorFree = false
        }
        return ddgSpaces
    }

    /**
     * Returns a DDGData in every case. When the home getter yields null (error key or
     * unpublished), every field is null through the ?. chain. When it yields data, missing keys
     * become empty strings. A parsing failure is logged and sets parsedErrorFree to false.
     */
    fun getData() : DDGData? {
        val data = DDGData()
        try {
            val jsonHomeData = getHomeDataContent()
            val spaceType = jsonHomeData?.optString(DDG_TAG_DATA_TYPE)
            val dataID = jsonHomeData?.optString(DDG_TAG_DATA_ID)
            val header = jsonHomeData?.optString(DDG_TAG_HEADER)
            val status = jsonHomeData?.optString(DDG_DATA_STATUS)
            val ddg_date = jsonHomeData?.optString(DDG_TAG_DATE)
            val lastModifiedDate = jsonHomeData?.optString("last_modified_date")
            data.data_id = dataID
            data.data_status = status
            data.header = header
            data.ddg_date = ddg_date
            data.data_type = spaceType
            data.lastModifiedDate = lastModifiedDate
        }
        catch (e: Exception){
            Log.e("ITEM PARSING", e.message)
            parsedErrorFree = false
        }
        return data
    }

    /**
     * Builds one DDGSpace per element of the "spaces" array, in array order, and adds a digest
     * item in front when the section id is "digest". getData re-parses the document and runs the
     * home getter again, which resets parsedErrorFree to true before the loop.
     */
    private fun getSpaceItemList(jName: JSONObject): List<DDGSpace> {
        val items = ArrayList<DDGSpace>()
        val data = getData()
        try {
            val jSpaces = jName.optJSONArray(DDG_TAG_DATA_SPACES)
            Log.d("dataclass", data!!.ddg_date)
            var digestAdded = false
            // A missing "spaces" array makes jSpaces null, so length() throws into the outer catch
            // below. The failure is logged, parsedErrorFree goes false, and the empty list is
            // returned.
            for (i in 0 until jSpaces.length()) {
                try {
                    val jObj = jSpaces.get(i) as JSONObject
                    val spaceItem = getSpaceItem(jObj, data.data_type!!)
                    items.add(spaceItem)
                    // insert the digest space item at the top of the list
                    if (!digestAdded && data.data_id!! == "digest") {
                        val customSpaceItem = buildCustomSpaceItem(jName, data.data_id !!, data.lastModifiedDate ?: "")
                        items.add(0, customSpaceItem) // put item at position 0
                        digestAdded = true
                    }
                }
                catch (e: Exception){
                    // A failing element is only logged and skipped, and the remaining elements are
                    // still read, so one malformed space does not empty the list.
                    Log.e("ITEM PARSING", "Error: ${e.message}")
                }
            }
            data.spaces = items
        }
        catch (e: Exception) {
            Log.e("ITEM PARSING", e.message)
            parsedErrorFree = false
        }

        return items
    }

    @Throws(JSONException::class)
    private fun getSpaceItem(jObj: JSONObject, spaceType: String): DDGSpace {
        val space = DDGSpace()
        val jsonObjectContent = jObj.optJSONObject("content")

        if (jsonObjectContent != null) {
            val jsonArrayBoxes = jsonObjectContent.optJSONArray("boxes")
            return getOldSpaceItem(jsonObjectContent, jsonArrayBoxes)
        } else {
            // This can set contentBrand to null when the element has no "content_brand" object.
            // When that object exists without a "ti" array, the call throws and getSpaceItemList
            // skips the whole space.
            space.contentBrand = getSpacesContentBrand(jObj)
            space.space_item_id = jObj.optString("id")

            space.ddgSpaces_status = jObj.optString("status")

            val ddgSpaceLayout = DDGSpaceLayout()

            val jsonObjectSpaceLayout = jObj.optJSONObject("space_layout")
            // Without a "space_layout" object no layout is assigned, so ddg_space_layout keeps
            // whatever value DDGSpace starts with.
            if (jsonObjectSpaceLayout != null) {

                val showTitle = jsonObjectSpaceLayout.optBoolean("show_title")
                ddgSpaceLayout.show_title = showTitle
                val spaceType = jsonObjectSpaceLayout.optString("space_type")
                ddgSpaceLayout.space_type = spaceType
                space.ddg_space_layout = ddgSpaceLayout

                if (space.ddg_space_layout != null) {
                    space.ddg_space_layout!!.show_title = ddgSpaceLayout.show_title
                }

                if (space.ddg_space_layout != null) {
                    space.ddg_space_layout!!.space_type = ddgSpaceLayout.space_type
                }
            }

            space.ddg_content = jObj.optString("ddg_content")
            space.ddg_external_content = jObj.optBoolean("ddg_external_content")
            space.ddg_detail = jObj.optBoolean("ddg_detail")
            space.ddg_title = jObj.optString("title")
            space.ddg_url = jObj.optString("ddg_url")
            space.ddg_date = jObj.optString("ddg_date")
            space.ddg_project = jObj.optString("ddg_project")

            val jSpaceItems = jObj.optJSONArray("items")

            // items is assigned only when the "items" array exists; otherwise it keeps the
            // DDGSpace default.
            if (jSpaceItems != null) {
                space.items = getItems(jSpaceItems)
            }

            return space
        }
    }

    /**
     * Builds a space from the content-wrapped shape. The layout's space_type comes from the "type"
     * key, the brand logo from "app_brand_logo", and items from the boxes array, or null when
     * there is none. The brand and layout objects are created first so that the guarded
     * assignments below find an object.
     */
    private fun getOldSpaceItem(jsonObjectContent: JSONObject?, jsonArrayBoxes: JSONArray?): DDGSpace {
        val space = DDGSpace()
        space.contentBrand = DDGContentBrand()
        space.ddg_space_layout = DDGSpaceLayout()
        if (jsonObjectContent != null) {
            space.space_item_id = jsonObjectContent.optString("id")
            space.ddg_title = jsonObjectContent.optString("title")
            if (space.ddg_space_layout != null)
                space.ddg_space_layout!!.space_type = jsonObjectContent.optString("type")
            if (space.ddg_space_layout != null)
                space.ddg_space_layout!!.show_title = jsonObjectContent.optBoolean("show_title")
            space.ddgSpaces_status = jsonObjectContent.optString("status")
            if (space.contentBrand != null){
                space.contentBrand!!.brand_logo = jsonObjectContent.optString("app_brand_logo")
            }
            space.lastModifiedDate = jsonObjectContent.optString("last_modified_date")
            if (jsonArrayBoxes != null) {
                space.items = getOldItems(jsonArrayBoxes)
            }
            else
                space.items = null
        }

        return space
    }

    /**
     * Converts each box wrapper to a DDGItem, creating the launch, layout, image, category and
     * brand objects first. The try covers the whole loop, so the first element without a "box" or
     * "content" object throws and ends parsing. Boxes before it are returned, and it and all later
     * boxes are dropped; with [b1, broken, b3], only b1's item comes back.
     */
    private fun getOldItems(boxesList: JSONArray): ArrayList<DDGItem> {
        val items = ArrayList<DDGItem>()
        try {
        for (i in 0 until boxesList.length()) {
            val item = DDGItem()
            item.launch = DDGLaunch()
            item.ddg_launch_layout = DDGLaunchLayout()
            if (item.launch != null)
                item.launch!!.launch_horizontal_image = DDGLaunchHorizontalImageContent()
            if (item.launch != null)
                item.launch!!.launch_vertical_image = DDGLaunchVerticalImageContent()
            if (item.launch != null)
                item.launch!!.category = DDGCategory()
            if (item.launch != null)
                item.launch!!.launch_brand = DDGLaunchBrand()
            if (item.launch != null)
                item.launch!!.launch_squared_image = DDGLaunchSquaredImageContent()

            val jItems = boxesList.get(i) as JSONObject
            if (item.ddg_launch_layout != null)
                item.ddg_launch_layout!!._dimension = jItems.optString("dimension")
            if (item.ddg_launch_layout != null)
                item.ddg_launch_layout!!.card = jItems.optBoolean("is_card")
            if (item.ddg_launch_layout != null)
                item.ddg_launch_layout!!._highlighted = jItems.optBoolean("highlighted")

            val jsonObjectBox = jItems.optJSONObject("box")

            if (item.ddg_launch_layout != null)
                item.ddg_launch_layout!!.special = jsonObjectBox.optBoolean("is_special")
            if (item.launch != null)
                item.launch!!.launch_type_content = jsonObjectBox.optString("space_type")
            if (item.launch != null)
                item.launch!!.launch_title = jsonObjectBox.optString("title")
            if (item.launch != null && item.launch!!.launch_horizontal_image != null)
                item.launch!!.launch_horizontal_image!!.url = jsonObjectBox.optString("image")
            if (item.launch != null)
                item.launch!!.launch_text = jsonObjectBox.optString("text")
            if (item.launch != null)
                item.launch!!.launch_eyelet = jsonObjectBox.optString("eyelet")
            if (item.launch != null && item.launch!!.launch_brand != null)
                item.launch!!.launch_brand!!.brand_name = jsonObjectBox.optString("brand")
            if (item.launch != null && item.launch!!.category != null)
                item.launch!!.category!!.category_name = jsonObjectBox.optString("category")

            // The box's "content" object is required in the same way. Its absence stops the loop
            // after this item's layout and launch text fields were set, and the item itself is not
            // added.
            val jsonObjectBoxContent = jsonObjectBox.optJSONObject("content")
            if (item.launch != null)
                item.launch!!.article_type = jsonObjectBoxContent.optString("ddg_content")
            if (item.launch != null)
                item.launch!!.ddg_launch_id = jsonObjectBoxContent.optString("id")
            if (item.launch != null)
                item.launch!!.ddg_url = jsonObjectBoxContent.optString("ddg_url")

            items.add(item)
        }
        }
        catch (e:Exception){
            Log.d("NEW ITEM", e.message)
        }
        // Returns a fresh copy of the collected list.
        return ArrayList(items)
    }

    @Throws(JSONException::class)
    private fun getItems(jSpaceItems: JSONArray): ArrayList<DDGItem> {
        val items = ArrayList<DDGItem>()

        for (i in 0 until jSpaceItems.length()) {
            val item = DDGItem()
            val jItems = jSpaceItems.get(i) as JSONObject
            val jItem = jItems.optJSONObject("launch_layout")
            item.ddg_launch_layout = getLaunchLayout(jItem)
            val jItemLaunch = jItems.optJSONObject("launch")
            item.launch = getLaunch(jItemLaunch)
            items.add(item)
        }

        return items
    }

    @Throws(JSONException::class)
    private fun getCategories(jsonObject: JSONObject): DDGCategory {
        val category = DDGCategory()

        val jCategories = jsonObject.getJSONObject("categories")
        //categories
        val jti = jCategories.getJSONArray("ti")
        val jObjectCategory = jti.getJSONObject(0)

        category.label = jObjectCategory.getString("label")
        category.category_name = jObjectCategory.getString("category_name")

        if (jObjectCategory.has("ti")) {
            val jtiSub = jObjectCategory.getJSONArray("ti")
            val jObjectSubCategories = jtiSub.getJSONObject(0)
            if (category.subCategories != null)
                category.subCategories!!.label = jObjectSubCategories.getString("label")
            if (category.subCategories != null)
                category.subCategories!!.category_name = jObjectSubCategories.getString("category_name")
        }

        return category
    }

    /**
     * Uses opt* reads but does not check their results. A missing "launch_categories" object, a
     * missing "ti" array or an empty array throws NullPointerException, which getLaunch catches,
     * leaving launch_category at its DDGLaunch default.
     */
    private fun getLaunchCategories(jsonObject: JSONObject): DDGLaunchCategory {
        val launchCategory = DDGLaunchCategory()
        val jLaunchCategories = jsonObject.optJSONObject("launch_categories")
        val jtiLaunch = jLaunchCategories.optJSONArray("ti")
        val jObjLaunchCat = jtiLaunch.optJSONObject(0)
        launchCategory.launch_category_label = jObjLaunchCat.optString("label")
        launchCategory.launch_category_name = jObjLaunchCat.optString("category_name")

        // A first category without its own "ti" array is valid; the method returns with only the
        // top-level label and name filled.
        if (jObjLaunchCat.optJSONArray("ti") == null) {
            return launchCategory
        }

        val jtiSubLaunch = jObjLaunchCat.optJSONArray("ti")
        val jObjLaunchSubCat = jtiSubLaunch.optJSONObject(0)
        launchCategory.launch_subcategory_label = jObjLaunchSubCat.optString("label")
        launchCategory.launch_subcategory_name = jObjLaunchSubCat.optString("category_name")

        return launchCategory
    }

    /**
     * Returns null when "content_brand" is absent. When it is present, only the first element of
     * its "ti" array is read, and the JSON key "targeturl" feeds target_url.
     */
    private fun getSpacesContentBrand(jsonObject: JSONObject): DDGContentBrand? {
        val DDGContentBrand = DDGContentBrand()

        val jsonObjectBrand = jsonObject.optJSONObject("content_brand")
        if (jsonObjectBrand != null) {
            val jti = jsonObjectBrand.optJSONArray("ti")
            val jObj = jti.optJSONObject(0)
            DDGContentBrand.brand_logo = jObj.optString("brand_logo")
            DDGContentBrand.brand_name = jObj.optString("brand_name")
            DDGContentBrand.id = jObj.optString("id")
            DDGContentBrand.target_url = jObj.optString("targeturl")
            return DDGContentBrand
        }

        return null
    }

    /**
     * A null argument is allowed and yields a layout with only its defaults. Some JSON keys differ
     * from the field names: "dimension" fills _dimension, "highlighted" fills _highlighted and
     * "realtime" fills real_time.
     */
    private fun getLaunchLayout(jLaunch_layout: JSONObject?): DDGLaunchLayout {
        val launchLayout = DDGLaunchLayout()
        try {
            if (jLaunch_layout != null) {
                launchLayout.card = jLaunch_layout.optBoolean("card")
                launchLayout._dimension = jLaunch_layout.optString("dimension")
                launchLayout._highlighted = jLaunch_layout.optBoolean("highlighted")
                launchLayout.inevidence = jLaunch_layout.optBoolean("inevidence")
                launchLayout.launch_type = jLaunch_layout.optString("launch_type")
                launchLayout.real_time = jLaunch_layout.optBoolean("realtime")
                launchLayout.straordinary = jLaunch_layout.optBoolean("straordinary")
                launchLayout.subtitle_color = jLaunch_layout.optString("subtitle_color")
                launchLayout.special = jLaunch_layout.optBoolean("special")
                launchLayout.apertura = jLaunch_layout.optBoolean("apertura")
                launchLayout.autoplay = jLaunch_layout.optBoolean("autoplay")
                launchLayout.where_to_play = jLaunch_layout.optString("where_to_play")
            }
        }
        catch (e:Exception){
            Log.e("LAUNCH LAYOUT PARSING", e.message)
        }

        return launchLayout
    }

    /**
     * Never returns null. A missing "launch_brand" object, a missing "ti" array or an empty array
     * throws inside the try; the failure is logged as a warning and the empty DDGLaunchBrand is
     * returned. Only the first element of "ti" is read.
     */
    private fun getLaunchBrand(launchObj: JSONObject): DDGLaunchBrand {
        val brand = DDGLaunchBrand()

        val jLaunchBrand = launchObj!!.optJSONObject("launch_brand")

        try {
            val jti = jLaunchBrand.optJSONArray("ti")

            val jObj = jti.optJSONObject(0)
            brand.targeturl = jObj.optString("targeturl")
            brand.brand_logo = jObj.optString("brand_logo")
            brand.launch_brand_id = jObj.optString("id")
            brand.brand_name = jObj.optString("brand_name")
        } catch (jre: Exception) {
            Log.w(TAG, String.format("The key %s is not an object", "launch_brand"))
        }

        return brand
    }

    /**
     * Fills a DDGLaunch from a launch object. The plain fields are read first in one block. Each
     * nested part is then read in its own try, so a failure in the gallery, for example, does not
     * stop the categories or brand from being read. With a null argument, the image, gallery and
     * brand fields become null, while category and launch_category get fresh empty objects.
     */
    private fun getLaunch(jsonObject: JSONObject?): DDGLaunch {
        val launch = DDGLaunch()
        if (jsonObject != null) {
            try {
                // Several JSON keys differ from the field names: "ddg_content" fills article_type,
                // "id" fills ddg_launch_id, "targeturl" fills target_url and "description" fills
                // ddg_description.
                launch.article_type = jsonObject.optString("ddg_content")
                launch.launch_subtitle = jsonObject.optString("launch_subtitle")
                launch.launch_type_content = jsonObject.optString("launch_type_content")
                launch.launch_eyelet = jsonObject.optString("launch_eyelet")
                launch.ddg_project = jsonObject.optString("ddg_project")
                launch.launch_subtitle_link = jsonObject.optString("launch_subtitle_link")
                launch.launch_text = jsonObject.optString("launch_text")
                launch.launch_title = jsonObject.optString("launch_title")
                launch.ddg_externalContent = jsonObject.optBoolean("ddg_externalContent")
                launch.ddg_detail = jsonObject.optBoolean("ddg_detail")
                launch.ddg_launch_id = jsonObject.optString("id")
                launch.ddg_url = jsonObject.optString("ddg_url")
                launch.target_url = jsonObject.optString("targeturl")
                launch.launch_publication_time = jsonObject.optString("launch_publication_time")
                launch.url_amp = jsonObject.optString("url_amp")
                launch.ddg_description = jsonObject.optString("description")
                launch.ddg_date = jsonObject.optString("ddg_date")
                launch.guid = jsonObject.optString("guid")
                launch.call_sign = jsonObject.optString("call_sign")
                launch.launch_tab_category = jsonObject.optString("launch_tab_category")
                launch.launch_author = jsonObject.optString("launch_author")
                launch.status = jsonObject.optString("status")
                launch.url_web = jsonObject.optString("url_web")
                launch.title = jsonObject.optString("title")
            } catch (e: Exception) {
            }
        }
        try {
            launch.launch_horizontal_image = jsonObject?.let { getLaunchHorizontalImage(it) }
        } catch (e: Exception) {
        }
        try {
            // getGalleryList uses strict reads. A launch without a "gallery" array, or with one
            // bad element in it, leaves gallery at its DDGLaunch default.
            launch.gallery = jsonObject?.let { getGalleryList(it) }
        } catch (e: Exception) {
        }
        try {
            launch.launch_vertical_image = jsonObject?.let { getLaunchVerticalImage(it) }
        } catch (e: Exception) {
        }
        try {
            // The ?: fallback applies only when jsonObject is null. When getCategories throws, the
            // assignment never happens and category keeps its DDGLaunch default.
            launch.category = jsonObject?.let { getCategories(it) } ?: DDGCategory()
        } catch (e: Exception) {
            Log.w("category", "getCategories")
        }
        try {
            launch.launch_category = jsonObject?.let { getLaunchCategories(it) } ?: DDGLaunchCategory()
        } catch (e: Exception) {
            Log.w("launchcategory", "getLaunchCategories")
        }
        try {
            launch.launch_brand = jsonObject?.let { getLaunchBrand(it) }
        } catch (e: Exception) {
            Log.e("launch_brand", "getLaunchBrand")
        }
        try {
            // Unlike the horizontal and vertical images, the squared image is read with
            // getJSONObject. A missing "launch_squared_image" therefore throws here, and the field
            // keeps its default instead of receiving an empty object.
            launch.launch_squared_image = jsonObject?.let { getLaunchSquaredImage(it) }
        } catch (e: Exception) {
            Log.e("launch_brand", "getSquareImage")
        }
        return launch
    }

    @Throws(JSONException::class)
    private fun getLaunchSquaredImage(launchObj: JSONObject): DDGLaunchSquaredImageContent? {
        val object_launch_squared_image = DDGLaunchSquaredImageContent()
        val array = ArrayList<JSONArray>()
        val jsonObject = launchObj.getJSONObject("launch_squared_image")
        if (jsonObject != null) {
            try {
                // The as? casts make the two branches exclusive: a value is either an object or an
                // array, so at most one branch fills the fields.
                val image_format_object = jsonObject["image_format"] as? JSONObject
                if (image_format_object != null) {
                    val array_ti = image_format_object.optJSONArray("ti")
                    object_launch_squared_image.image_format = getImageFormatItem(array_ti)
                    object_launch_squared_image.url = jsonObject.optString("url")
                    object_launch_squared_image.rheight = jsonObject.optInt("rheight")
                    object_launch_squared_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_squared_image.path = jsonObject.optString("path")
                }
                val image_format_array = jsonObject["image_format"] as? JSONArray
                if (image_format_array != null) {
                    val optJSONObject = image_format_array.optJSONObject(0)
                    val array_ti = optJSONObject.optJSONArray("ti")
                    object_launch_squared_image.image_format = getImageFormatItem(array_ti)
                    object_launch_squared_image.url = jsonObject.optString("url")
                    object_launch_squared_image.rheight = jsonObject.optInt("rheight")
                    object_launch_squared_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_squared_image.path = jsonObject.optString("path")
                }
            } catch (e: Exception) {
                Log.w(TAG, java.lang.String.format("The key %s is not an object", "LaunchVerticalImage"))
            }
        }
        return object_launch_squared_image
    }

    @Throws(JSONException::class)
    fun getItemElement(): DDGItem {
        val item = DDGItem()
        val itemData = getItemData()
        try {
            item.ddg_launch_layout = getLaunchLayout(itemData)
            item.launch = getLaunch(itemData)
        } catch (e: Exception) {
            Log.w(TAG, java.lang.String.format("The key %s is not an object", "itemElement"))
        }
        return item
    }

    @Throws(JSONException::class)
    private fun getGalleryList(json: JSONObject): ArrayList<DDGImage> {
        val medias = ArrayList<DDGImage>()
        val array_video = json.getJSONArray("gallery")
        var i = 0
        val count = array_video.length()
        while (i < count) {
            val object_media = array_video.getJSONObject(i)
            val object_media_item = object_media.getJSONObject("image")
            medias.add(getImageGallery(object_media_item))
            i++
        }
        return medias
    }

    /**
     * Maps "path" to img_path and "url" to img_url. Missing sizes read as 0 and missing text as an
     * empty string.
     */
    private fun getImageGallery(jsonObject: JSONObject): DDGImage {
        val object_image = DDGImage()
        object_image.img_path = jsonObject.optString("path")
        object_image.img_url = jsonObject.optString("url")
        object_image.rheight = jsonObject.optInt("rheight")
        object_image.rwidth = jsonObject.optInt("rwidth")
        object_image.agency = jsonObject.optString("agency")
        object_image.alt = jsonObject.optString("alt")
        return object_image
    }

    /**
     * Never returns null. A missing "launch_horizontal_image" gives an empty object without
     * logging. Otherwise the same two image_format shapes as for the squared image are accepted,
     * and a failure inside is logged while the fields set so far are kept.
     */
    private fun getLaunchHorizontalImage(launchObj: JSONObject): DDGLaunchHorizontalImageContent? {
        val object_launch_horizontal_image = DDGLaunchHorizontalImageContent()
        val array = ArrayList<JSONArray>()
        val jsonObject = launchObj.optJSONObject("launch_horizontal_image")
        if (jsonObject != null) {
            try {
                val image_format_object = jsonObject["image_format"] as? JSONObject
                if (image_format_object != null) {
                    val array_ti = image_format_object.optJSONArray("ti")
                    object_launch_horizontal_image.image_format = getImageFormatItem(array_ti)
                    object_launch_horizontal_image.url = jsonObject.optString("url")
                    object_launch_horizontal_image.rheight = jsonObject.optInt("rheight")
                    object_launch_horizontal_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_horizontal_image.path = jsonObject.optString("path")
                }
                val image_format_array = jsonObject["image_format"] as? JSONArray
                if (image_format_array != null) {
                    val optJSONObject = image_format_array.optJSONObject(0)
                    val array_ti = optJSONObject.optJSONArray("ti")
                    object_launch_horizontal_image.image_format = getImageFormatItem(array_ti)
                    object_launch_horizontal_image.url = jsonObject.optString("url")
                    object_launch_horizontal_image.rheight = jsonObject.optInt("rheight")
                    object_launch_horizontal_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_horizontal_image.path = jsonObject.optString("path")
                }
            } catch (e: Exception) {
                Log.e("LaunchHorizontalImage", "Parsing error")
            }
        }
        return object_launch_horizontal_image
    }

    /**
     * Handles the "launch_vertical_image" key the same way as the horizontal image: an absent key
     * gives an empty object, and a present one is read in either image_format shape.
     */
    private fun getLaunchVerticalImage(launchObj: JSONObject): DDGLaunchVerticalImageContent? {
        val object_launch_vertical_image = DDGLaunchVerticalImageContent()
        val array = ArrayList<JSONArray>()
        val jsonObject = launchObj.optJSONObject("launch_vertical_image")
        if (jsonObject != null) {
            try {
                val image_format_object = jsonObject["image_format"] as? JSONObject
                if (image_format_object != null) {
                    val array_ti = image_format_object.optJSONArray("ti")
                    object_launch_vertical_image.image_format = getImageFormatItem(array_ti)
                    object_launch_vertical_image.url = jsonObject.optString("url")
                    object_launch_vertical_image.rheight = jsonObject.optInt("rheight")
                    object_launch_vertical_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_vertical_image.path = jsonObject.optString("path")
                }
                val image_format_array = jsonObject["image_format"] as? JSONArray
                if (image_format_array != null) {
                    val optJSONObject = image_format_array.optJSONObject(0)
                    val array_ti = optJSONObject.optJSONArray("ti")
                    object_launch_vertical_image.image_format = getImageFormatItem(array_ti)
                    object_launch_vertical_image.url = jsonObject.optString("url")
                    object_launch_vertical_image.rheight = jsonObject.optInt("rheight")
                    object_launch_vertical_image.rwidth = jsonObject.optInt("rwidth")
                    object_launch_vertical_image.path = jsonObject.optString("path")
                }
            } catch (e: Exception) {
                Log.w(TAG, java.lang.String.format("The key %s is not an object", "LaunchVerticalImage"))
            }
        }
        return object_launch_vertical_image
    }

    /**
     * Builds the single-item "generico" space placed at the top of a digest list. The item's
     * launch_type and launch_type_content are the section id, and its ddg_date is the document's
     * ddg_date converted to epoch milliseconds as text. If that date is missing or does not parse,
     * the catch logs and the space is returned with its id and layout set but without items or
     * lastModifiedDate.
     */
    private fun buildCustomSpaceItem(dataObject: JSONObject, sectionID: String, lastModifiedDate: String): DDGSpace {
        val object_space_wrapper = DDGSpace()
        try {
            object_space_wrapper.branded = false
            object_space_wrapper.ddg_date =""
            object_space_wrapper.space_item_id = dataObject.optString("id")
            object_space_wrapper.ddg_space_layout = DDGSpaceLayout()
            object_space_wrapper.ddg_space_layout?.space_type = "generico" //<--- spazio generico!!!
            object_space_wrapper.ddg_space_layout?.show_title = false

            //riempio la lista, anche se al momento contiene solo un elemento
            val some = DDGItem()
            some.ddg_launch_layout = DDGLaunchLayout()
            some.launch = DDGLaunch()
            some.ddg_launch_layout?.launch_type = sectionID
            some.launch?.launch_type_content = sectionID
            //---> converti in timestamp
            val theDate = dataObject.getString("ddg_date");
            // The pattern requires a dot and milliseconds after the seconds, so a value that ends
            // at the seconds fails to parse, while any text after the milliseconds is ignored. No
            // time zone is set on the formatter, so the time is read in the device's default time
            // zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ITALY);
            val parsedDate = simpleDateFormat.parse(theDate)
            some.launch?.ddg_date = parsedDate.time.toString()
            //---> end timestamp
            val list = ArrayList<DDGItem>()
            list.add(some)

            object_space_wrapper.items = list
            object_space_wrapper.lastModifiedDate = lastModifiedDate
        } catch (e: Exception) {
            Log.e("CUSTOM OBJ CREATION", e.message)
        }
        return object_space_wrapper
    }

    private fun editSpaceBoxListBranded(boxList: List<DDGSpaceBox>, spaceItem: DDGSpaceItem): List<DDGSpaceBox> {
        for (box in boxList) box.appBrandIdFromHeader = spaceItem.appBrandId
        for (box in boxList) box.appBrandIdFromHeader = spaceItem.appBrandLogo
        return boxList
    }

    /**
     * Converts each element of a boxes array, logging and skipping any that fail. For boxes [ok,
     * not-an-object, ok], the cast fails on the middle one, so the list holds two boxes with
     * positions 0 and 1.
     */
    private fun getSpaceBoxList(boxList: JSONArray, spaceType: String): List<DDGSpaceBox> {
        val list = ArrayList<DDGSpaceBox>()
        // position counts only the boxes that were built
        var position = 0
        for (i in 0 until boxList.length()) {
            try {
                val json_box = boxList.get(i) as JSONObject
                var spaceBox: DDGSpaceBox = getSpaceBox(json_box, spaceType) ?: continue
                spaceBox.position = position++
                list.add(spaceBox)
            } catch (e: Exception) {
                Log.e("DDGContent Builder", "getSpaceBoxList() box " + i + " skipped " + e.message)
            }
        }
        return list
    }

    /**
     * Returns the box even when reading fails part way: the catch only logs, and the fields
     * already copied stay set. A missing "box" object throws before any of its fields are read,
     * leaving only dimension, isCard and highlighted set. A missing "content" object throws after
     * all other box fields are set.
     */
    private fun getSpaceBox(boxObj: JSONObject?, spaceType: String): DDGSpaceBox? {
        val box = DDGSpaceBox()
        if (boxObj != null) {
            try {
                box.dimension = boxObj.optString("dimension") ?: ""
                box.isCard = boxObj.optBoolean("is_card")
                box.highlighted = boxObj.optBoolean("highlighted")
                val json_box = boxObj.getJSONObject("box") //<-- oggetto
                box.spaceType = json_box.optString("space_type")
                box.title = json_box.optString("title") //<-- rimuovi ??
                box.isSpecial = json_box.optBoolean("is_special") //<-- rimuovi ??
                box.publicationDate = json_box.optString("publication_date")
                box.id = json_box.optString("id")
                box.text = json_box.optString("text") //<-- rimuovi ??
                box.image312x176 = json_box.optString("image_312x176") ?: "" //<-- rimuovi ??
                box.image = json_box.optString("image") ?: "" //<-- rimuovi ??
                box.eyelet = json_box.optString("eyelet") ?: "" //<-- rimuovi ??
                box.category = json_box.optString("category") ?: "" //<-- rimuovi ??
                box.subCategory = json_box.optString("subcategory") ?: "" //<-- rimuovi ??
                box.image426x426 = json_box.optString("image_426x426") ?: "" //<-- rimuovi ??
                box.image284x284 = json_box.optString("image_284x284") ?: "" //<-- rimuovi ??
                //TODO: imagini messe da analizzare quali servono e quali no
                box.image828x468 = json_box.optString("image_828x468") ?: ""
                box.image1288x724 = json_box.optString("image_1288x724") ?: ""
                box.straordinaryImage1288x724 = json_box.optString("imageS3_1288x724") ?: ""
                box.image644x362 = json_box.optString("image_644x362") ?: ""
                box.status = json_box.optString("status") ?: ""
                val jsonArray = json_box.optJSONObject("content") //<-- oggetto
                box.ddgContent = jsonArray.optString("ddg_content")
                box.ddgContentID = jsonArray.optString("id")
                box.ddgContentURL = jsonArray.optString("ddg_url")
                return box
            } catch (e: Exception) {
                Log.e("spaceBox PARSING", e.message)
            }
        }
        return box
    }

    /**
     * Copies a DDGSpaceBox into a new DDGItem. The launch, layout, brand, category and image
     * objects are created first so that the guarded assignments find a target. Most string fields
     * replace null with an empty string, and the catch logs any failure and returns what was
     * copied.
     */
    private fun ddgSpaceBoxToDDGItem(box: DDGSpaceBox): DDGItem {
        val item = DDGItem()
        item.ddg_launch_layout = DDGLaunchLayout()
        item.launch = DDGLaunch()
        item.launch?.launch_brand = DDGLaunchBrand()
        item.launch?.category = DDGCategory()
        item.launch?.launch_horizontal_image = DDGLaunchHorizontalImageContent()
        item.launch?.launch_squared_image = DDGLaunchSquaredImageContent()
        item.launch?.launch_vertical_image = DDGLaunchVerticalImageContent()
        try {
            item.ddg_launch_layout?.card = box.isCard
            item.ddg_launch_layout?._dimension =
                if (box.dimension != null) box.dimension else ""
            item.ddg_launch_layout?._highlighted = box.highlighted
            item.ddg_launch_layout?.inevidence = box.isInEvidence
            item.ddg_launch_layout?.real_time = box.isIsRealTime
            item.ddg_launch_layout?.special = box.isSpecial
            item.ddg_launch_layout?.straordinary = box.isStraordinary
            item.ddg_launch_layout?.subtitle_color = box.subtitleColor
            item.ddg_launch_layout?.launch_type = box.boxLayoutType ?: ""
            if (item.launch?.launch_brand != null) item.launch
                ?.launch_brand?.launch_brand_id =
                    if (box.appBrandId != null) box.appBrandId else ""
            item.launch?.launch_subtitle = if (box.subtitle != null) box.subtitle else ""
            item.launch?.launch_subtitle_link =
                if (box.subtitleLink != null) box.subtitleLink else ""
            if (item.launch?.launch_brand != null) item.launch
                ?.launch_brand?.brand_logo =
                    if (box.appBrandLogo != null) box.appBrandLogo else ""
            item.launch?.launch_type_content =
                if (box.spaceType != null) box.spaceType else ""
            if (item.launch
                    ?.launch_horizontal_image != null
            ) item.launch
                ?.launch_horizontal_image?.path = if (box.image != null) box.image else ""
            item.launch?.launch_title = if (box.title != null) box.title else ""
            item.launch?.target_url = if (box.linkLiberoURL != null) box.linkLiberoURL else ""
            item.launch?.article_type = if (box.ddgContent != null) box.ddgContent else ""
            item.launch?.ddg_externalContent = box.ddgExternalContent
            item.launch?.url_amp = box.ddgContentAmpURL ?: ""
            item.launch?.ddg_url = if (box.ddgContentURL != null) box.ddgContentURL else ""
            item.launch?.ddg_launch_id = if (box.ddgContentID != null) box.ddgContentID else ""
            item.launch?.launch_eyelet = if (box.eyelet != null) box.eyelet else ""
            item.launch?.ddg_date = if (box.ddgDate != null) box.ddgDate else ""
            if (item.launch
                    ?.category != null
            ) item.launch
                ?.category?.category_name = if (box.category != null) box.category else ""
            if (item.launch
                    ?.category != null
            ) item.launch
                ?.category?.category_name = if (box.subCategory != null) box.subCategory else ""
            item.launch?.ddg_launch_id = box.id
            item.launch?.launch_text = if (box.text != null) box.text else ""
            item.launch?.launch_publication_time =
                if (box.publicationTime != null) box.publicationTime else ""
            if (item.launch
                    ?.launch_horizontal_image != null
            ) item.launch
                ?.launch_horizontal_image?.url = if (box.image1288x724 != null) box.image1288x724 else ""
            if (item.launch
                    ?.launch_horizontal_image != null
            ) item.launch
                ?.launch_horizontal_image?.url = if (box.image312x176 != null) box.image312x176 else ""
            if (item.launch
                    ?.launch_horizontal_image != null
            ) item.launch
                ?.launch_horizontal_image?.url = if (box.image644x362 != null) box.image644x362 else ""
            if (item.launch
                    ?.launch_horizontal_image != null
            ) item.launch
                ?.launch_horizontal_image?.url = if (box.image828x468 != null) box.image828x468 else ""
        } catch (exc: Exception) {
            Log.e("DDGSpaceBox Converter", exc.message)
        }
        return item
    }

    /**
     * Keeps an element only when getArticle gives it a non-empty type and a title, plus either a
     * non-empty id or the exact type FREE_LINK_TYPE, compared case-sensitively. Elements that are
     * not JSON objects, or that fail in another way, are logged and skipped, so the result can be
     * shorter than the input.
     */
    private fun getArticleContentList(articleList: JSONArray): List<DDGArticleContent?> {
        val returnThis: MutableList<DDGArticleContent?> = ArrayList<DDGArticleContent?>()
        var i = 0
        val cont = articleList.length()
        while (i < cont) {
            try {
                val jsonObjAtIndex = articleList[i] as JSONObject
                val currentArticle = getArticle(jsonObjAtIndex)
                if (currentArticle.type != null
                    && currentArticle.type!!
                        .length > 0
                    && currentArticle.title != null
                    && currentArticle.type!!
                        .length > 0 && ((currentArticle.id != null
                            && currentArticle.id!!
                        .length > 0) || currentArticle.type
                        .equals(FREE_LINK_TYPE, ignoreCase = false))
                ) {
                    returnThis.add(currentArticle)
                } else {
                    Log.e(
                        TAG,
                        "getRelatedContentList() related " + i + " skipped for missing info ["
                                + currentArticle.type + "," + currentArticle.title + "," + currentArticle.id + "]"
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
    private fun getRelatedContentList(articleList: JSONArray): MutableList<DDGRelatedContent> {
        // The filter keeps two kinds of entries. An entry that is not a free link needs a
        // non-empty type, a title and a non-empty id; for example, type "articolo" with content id
        // "7" is kept. A FREE_LINK_TYPE entry needs a non-empty url_web in its content. Without a
        // content object its freeeLinkURL is null, so the !! throws and the catch logs and skips
        // the entry.
        val returnThis: MutableList<DDGRelatedContent> = ArrayList<DDGRelatedContent>()
        var i = 0
        val cont = articleList.length()
        while (i < cont) {
            try {
                val jsonObjAtIndex = articleList[i] as JSONObject
                val currentRelated = getRelated(jsonObjAtIndex)
                if (currentRelated != null
                    && currentRelated.type != null
                    && currentRelated.type!!
                        .length > 0
                    && currentRelated.title != null
                    && currentRelated.type!!
                        .length > 0 && ((currentRelated.id != null
                            && currentRelated.id!!
                        .length > 0 && (currentRelated.type.equals(
                    FREE_LINK_TYPE,
                    ignoreCase = false
                ) == false)) || (currentRelated.type
                        .equals(FREE_LINK_TYPE, ignoreCase = false) && currentRelated
                        .freeeLinkURL!!.length > 0))
                ) {
                    returnThis.add(currentRelated)
                } else {
                    Log.e(
                        TAG,
                        "getRelatedContentList() related " + i + " skipped for missing info ["
                                + currentRelated!!.type + "," + currentRelated.title + "," + currentRelated.id + "]"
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
     * Each field is read with getString and falls back to an empty string when the key is missing,
     * so no field set here is null. The image comes from the "image_312x176" key.
     */
    private fun getArticle(jsonObject: JSONObject): DDGArticleContent {
        val obj = DDGArticleContent()
        var stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_IMAGE_ARTICLE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.image = stringValue
        stringValue = ""

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TITLE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.title = stringValue
        stringValue = ""

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TYPE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.type = stringValue
        stringValue = ""

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_CATEGORY)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.category = stringValue

        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_CATEGORY)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.amp_url = stringValue

        return obj
    }

    /**
     * generates the correspondent DDGRelatedContent related to the received jsonObject
     *
     * @param jsonObject with related data
     * @return the corresponding DDGRelatedContent object, or null when its link info is missing
     */
    private fun getRelated(jsonObject: JSONObject): DDGRelatedContent? {
        val obj = DDGRelatedContent()
        var stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_IMAGE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.image = stringValue
        stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TITLE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.title = stringValue
        stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_TYPE)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.type = stringValue
        stringValue = ""
        try {
            stringValue = jsonObject.getString(DDG_TAG_DATA_RELATED_CATEGORY)
        } catch (e: JSONException) {
            stringValue = ""
        }
        obj.relatedCategory = stringValue
        var jsonContentObj: JSONObject? = null

        //try to get the "content" object from the Object
        try {
            // getJSONObject throws for a missing or non-object value. The catch then clears the
            // content fields, and jsonContentObj stays null, so the block below is skipped.
            jsonContentObj = jsonObject.getJSONObject(DDG_TAG_DATA_CONTENT)
        } catch (e: JSONException) {
            obj.ddgContent = null
            obj.isDdgExternalContent = false
            obj.id = null
            obj.ddgURL = null
            obj.freeeLinkURL = null
        }

        // we have a correct "content" object
        if (jsonContentObj != null) {
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString(DDG_TAG_DATA_DDG_CONTENT)
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.ddgContent = stringValue
            var boolValue = false
            try {
                boolValue = jsonContentObj.getBoolean(DDG_TAG_DATA_DDG_EXT_CONTENT)
            } catch (e: JSONException) {
                boolValue = false
            }
            obj.isDdgExternalContent = boolValue
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString(DDG_TAG_DATA_ID)
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.id = stringValue
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString(DDG_TAG_DATA_DDG_URL)
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.ddgURL = stringValue
            // stringValue is reused for url_web next, so the ddg_url value is saved here for the
            // check below.
            val ddgUrlValue = stringValue
            stringValue = ""
            try {
                stringValue = jsonContentObj.getString("url_web")
            } catch (e: JSONException) {
                stringValue = ""
            }
            obj.freeeLinkURL = stringValue
            // remove the related article if it is wrong
            if ((boolValue && ("" == ddgUrlValue) && obj
                    .type != FREE_LINK_TYPE) || (obj.type == FREE_LINK_TYPE && ("" == stringValue))
            ) {
                // For example, type "link libero" with content {url_web: ""} returns null here. So
                // does an entry with ddg_externalContent true, an empty ddg_url and any type other
                // than "link libero".
                return null
            }
        }
        return obj
    }

    @Throws(JSONException::class)
    fun buildVideo() : DDGVideoContent? {
        val content: DDGVideoContent? = DDGVideoContent()
        val dataContent = getVideoDataContent()
        if (dataContent != null) {
            var keywords = ""
            try {
                keywords = dataContent.getString("keywords")
            } catch (e: Exception) {
            }

            content!!.keywords = keywords
        }
        return content
    }

    @Throws(JSONException::class)
    fun buildVideoContent(): DDGVideoContent? {
        val content = DDGVideoContent()
        val dataContent = getVideoDataContent()
        if (dataContent != null) {
            content.keywords = ""
            content.relatedURL = dataContent.optString(DDG_TAG_DATA_RELATED_URL)
            content.addViewURL = ""
            content.isChannelDDGExternalContent = false
            content.channelName = ""
            content.channelDDGURL = ""
            content.channelID = ""
            content.propertyID = dataContent.optString("id")
            content.description = dataContent.optString("description")
            content.title = dataContent.optString("title")
            content.codiceF = dataContent.optString("guid")
            content.type = "clip"
            content.expirationDate = ""
            content.duration = dataContent.optString("duration")
            content.status = dataContent.optString("status")
            var optJSONObject = dataContent.optJSONObject("thumbnail")
            // content.image falls back to an empty string when the thumbnail or its url is
            // missing, and the sized images below fall back to content.image.
            var url: String? = optJSONObject?.optString("url") ?: ""
            content.image = url
            // getJSONObject(0) throws on an empty image_format array, and getString("url") throws
            // on an entry without a url. Neither is caught, so both end the method with an
            // exception. Entries are taken by position: with only two ti entries, image640x360 and
            // image360x360 come from them and image310x175 falls back to content.image.
            val imageFormat =
                optJSONObject?.optJSONArray("image_format")?.getJSONObject(0)
            val imageFormatTI = imageFormat?.optJSONArray("ti")
            url = imageFormatTI?.optJSONObject(0)?.getString("url") ?: content.image
            content.image640x360 = url
            url = imageFormatTI?.optJSONObject(1)?.getString("url") ?: content.image
            content.image360x360 = url
            url = imageFormatTI?.optJSONObject(2)?.getString("url") ?: content.image
            content.image310x175 = url
            content.subcategoryPathProperty = ""
            optJSONObject = dataContent.optJSONObject("categories")
            // The category name comes from the first element of categories.ti, or is an empty
            // string when any link in that chain is missing.
            url = optJSONObject?.optJSONArray("ti")?.optJSONObject(0)
                ?.optString("category_name") ?: ""
            content.categoryProperty = url
            url = optJSONObject?.optJSONArray("ti")?.optJSONObject(0)
                ?.optString("label") ?: ""
            content.subcategoryProperty = url
            content.isWeb = false
            url = dataContent.optString("ddg_date")
            content.ddgDate = url
            content.property = ""
            content.publicationDate = dataContent.optString("datetime")
            content.seasonName = dataContent.optString("season")
            content.isSeasonDDGExternalContent = false
            content.seasonDDGURL = ""
            content.seasonID = ""
            content.brandName = dataContent.optString("brand")
            content.isBrandDDGExternalContent = false
            content.brandDDGURL = ""
            content.brandID = ""
            content.subbrandName = dataContent.optString("subbrand")
            content.isSubbrandDDGExternalContent = false
            content.subbrandDDGURL = ""
            content.subbrandID = ""
            content.connection = ""
            content.id = dataContent.optString("id")
            // This read is strict: a missing "url_web" throws out of the method. shortURL then
            // copies the same value.
            content.webURL = dataContent.getString("url_web")
            content.shortURL = content.webURL
            content.cdn = ""
            content.ads = ""
            content.urlWebProperty = ""
            content.addViewURL = ""
            content.categoryPathProperty = ""
        }
        return if (!parsedErrorFree) {
            null
        } else content
    }

    /**
     * The outer try spans the loop, so a group without "ingredients_label" or without an
     * "ingredients_list" array stops parsing, and only the groups before it are returned. Inside a
     * group, unit, quantity, ingredient, tag and text each fall back to an empty string with a
     * warning. For [{ingredients_label: "A", ingredients_list: [{ingredient: "x"}]}], the result
     * is one group "A" holding one Ingredient with ingredient "x" and four empty fields.
     */
    fun getIngredientsLists(jsonArray: JSONArray): List<IngredientsList> {
        val ingredientsLists: MutableList<IngredientsList> = ArrayList()
        try {
            for (i in 0 until jsonArray.length()) {
                val ingredientsList = IngredientsList()
                ingredientsList.ingredientsLabel = (jsonArray.get(i) as JSONObject).getString(
                    "ingredients_label"
                )
                val ingredients: MutableList<Ingredient> = ArrayList()
                if ((jsonArray.get(i) as JSONObject).getJSONArray("ingredients_list") != null) {
                    val ingredientsListJSON = (jsonArray.get(i) as JSONObject).getJSONArray(
                        "ingredients_list"
                    )
                    for (j in 0 until ingredientsListJSON.length()) {
                        val ingredient = Ingredient()
                        var s = ""
                        try {
                            s =
                                (ingredientsListJSON.get(j) as JSONObject).getString("unit")
                        } catch (e: Exception) {
                            android.util.Log.w(TAG, String.format("The key %s is not present", "unit"))
                        }
                        ingredient.unit = s
                        s = ""
                        try {
                            s =
                                (ingredientsListJSON.get(j) as JSONObject).getString("quantity")
                        } catch (e: Exception) {
                            android.util.Log.w(TAG, String.format("The key %s is not present", "quantity"))
                        }
                        ingredient.quantity = s
                        s = ""
                        try {
                            s =
                                (ingredientsListJSON.get(j) as JSONObject).getString("ingredient")
                        } catch (e: Exception) {
                            android.util.Log.w(TAG, String.format("The key %s is not present", "ingredient"))
                        }
                        ingredient.ingredient = s
                        s = ""
                        try {
                            s =
                                (ingredientsListJSON.get(j) as JSONObject).getString("tag")
                        } catch (e: Exception) {
                            android.util.Log.w(TAG, String.format("The key %s is not present", "tag"))
                        }
                        ingredient.tag = s
                        s = ""
                        try {
                            s =
                                (ingredientsListJSON.get(j) as JSONObject).getString("text")
                        } catch (e: Exception) {
                            android.util.Log.w(TAG, String.format("The key %s is not present", "text"))
                        }
                        ingredient.text = s
                        ingredients.add(ingredient)
                    }
                    ingredientsList.ingredientsList = ingredients
                } else {
                    android.util.Log.w(
                        TAG,
                        String.format("The key %s is null", "ingredients_list")
                    )
                }
                ingredientsLists.add(ingredientsList)
            }
        } catch (e: Exception) {
            android.util.Log.w(
                TAG,
                String.format("The key %s isn't correct", "ingredients_lists")
            )
        }
        return ingredientsLists
    }

    /**
     * Reads image, image3, image2, image1, title and text for each element, each in its own try,
     * so a missing key only empties that field. An element that is not a JSON object fails the
     * cast in every try; it still adds a paragraph, with all six fields empty and six warnings
     * logged.
     */
    fun getArticleParagraphs(jsonArray: JSONArray): MutableList<ArticleParagraph> {
        val articleParagraphList: MutableList<ArticleParagraph> = ArrayList()
        try {
            for (i in 0 until jsonArray.length()) {
                val articleParagraph = ArticleParagraph()
                var s = ""
                try {
                    s = (jsonArray.get(i) as JSONObject).getString("image")
                } catch (e: Exception) {
                    android.util.Log.w(TAG, String.format("The key %s is not present", "image"))
                }
                articleParagraph.image = s
                s = ""
                try {
                    s = (jsonArray.get(i) as JSONObject).getString("image3")
                } catch (e: Exception) {
                    android.util.Log.w(TAG, String.format("The key %s is not present", "image3"))
                }
                articleParagraph.image3 = s
                s = ""
                try {
                    s = (jsonArray.get(i) as JSONObject).getString("image2")
                } catch (e: Exception) {
                    android.util.Log.w(TAG, String.format("The key %s is not present", "image2"))
                }
                articleParagraph.image2 = s
                s = ""
                try {
                    s = (jsonArray.get(i) as JSONObject).getString("image1")
                } catch (e: Exception) {
                    android.util.Log.w(TAG, String.format("The key %s is not present", "image1"))
                }
                articleParagraph.image1 = s
                s = ""
                try {
                    s = (jsonArray.get(i) as JSONObject).getString("title")
                } catch (e: Exception) {
                    android.util.Log.w(TAG, String.format("The key %s is not present", "title"))
                }
                articleParagraph.title = s
                s = ""
                try {
                    s = (jsonArray.get(i) as JSONObject).getString("text")
                } catch (e: Exception) {
                    android.util.Log.w(TAG, String.format("The key %s is not present", "text"))
                }
                articleParagraph.text = s
                articleParagraphList.add(articleParagraph)
            }
        } catch (e: Exception) {
            android.util.Log.w(
                TAG,
                String.format("The key %s is not present", "paragraphs")
            )
        }
        return articleParagraphList
    }

    /**
     * Reads the keys in order and stops at the first missing one; earlier fields are kept and
     * later ones keep their VideoAlternate defaults. A missing "id", for example, leaves
     * ddgContent and ddgExternalContent set. ddgExternalContent is true only when the value reads
     * as exactly "true", which a JSON boolean true does.
     */
    fun getVideoAlternate(jsonObject: JSONObject): VideoAlternate {
        val alternate = VideoAlternate()
        try {
            alternate.ddgContent = jsonObject.getString("ddg_content")
            alternate.ddgExternalContent =
                jsonObject.getString("ddg_externalContent") == "true"
            alternate.id = jsonObject.getString("id")
            alternate.ddgUrl = jsonObject.getString("ddg_url")
            alternate.ddgProject = jsonObject.getString("ddg_project")
        } catch (e: Exception) {
            android.util.Log.w(
                TAG,
                String.format("The key %s is not an object", "video_alternate")
            )
        }
        return alternate
    }

    //##########################
    //  Ricetta
    //##########################

    /**
     * Fills a DDGRicettaContent from the recipe data, field by field. A missing key is logged
     * and its field gets an empty value.
     */
    fun buildRicettaContent(): DDGRicettaContent? {
        // The getter decides the outcome. An error key gives null, and an unpublished status gives
        // an empty DDGRicettaContent. A JSONException from parsing, or from the data or status
        // reads, is caught below and gives null.
        var instance = DDGRicettaContent()
        try {
            val ricettaDataContent = getRicettaDataContent()
            if (ricettaDataContent != null) {
                instance.argument = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_ARGUMENT)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_ARGUMENT))
                    ""
                }
                instance.keywords = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_KEYWORDS)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_KEYWORDS))
                    ""
                }

                    instance.ingredientsLists = try {
                    // getJSONArray throws for a missing key, so an absent ingredients_lists ends
                    // in the catch and gives an empty list. The same holds for paragraphs and
                    // related below.
                    if (ricettaDataContent.getJSONArray(DDG_TAG_DATA_INGREDIENTS_LISTS) != null) {
                        val jsonArray = ricettaDataContent.getJSONArray(DDG_TAG_DATA_INGREDIENTS_LISTS)
                                getIngredientsLists (jsonArray)
                    } else {
                        ArrayList()
                    }


                    } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_INGREDIENTS_LISTS))
                        ArrayList()
                    }
                instance.articleParagraphList = try {
                    if (ricettaDataContent.getJSONArray("paragraphs") != null) {
                        val jsonArray = ricettaDataContent
                                .getJSONArray("paragraphs")
                        getArticleParagraphs(jsonArray)
                    } else {
                        ArrayList()
                    }
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "paragraphs"))
                    ArrayList()
                }
                instance.type = try {
                    ricettaDataContent.getString ("type")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "type"))
                    ""
                }
                instance.title = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_TITLE)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_TITLE))
                    ""
                }

                    instance.relatedContentList = try {

                    // Only related entries that pass getRelatedContentList's filter are kept, so
                    // this list can be shorter than the JSON array.
                    var jsonArray = ricettaDataContent.getJSONArray(DDG_TAG_DATA_RELATED)
                        getRelatedContentList(jsonArray)

                    } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_RELATED))
                        ArrayList()
                    }
                instance.ddgDate = try {
                    ricettaDataContent.getString ("ddg_date")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "ddg_date"))
                    ""
                }
                instance.recipeCountry = try {
                    ricettaDataContent.getString ("recipe_country")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "recipe_country"))
                    ""
                }
                instance.publicationDate = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_PUBLICATION_DATE)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_PUBLICATION_DATE))
                    ""
                }

                val recipe_difficultyDefault = ""
                var recipe_difficulty = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_RECIPE_DIFFICULTY)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_RECIPE_DIFFICULTY))
                    recipe_difficultyDefault
                }
                // The raw text is stored as received before it is passed to setRecipeDifficulty,
                // so both forms are available. A missing key passes an empty string to both.
                instance.recipeDifficultyRaw = recipe_difficulty
                instance.setRecipeDifficulty(recipe_difficulty)
                instance.id = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_ID)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_ID))
                    ""
                }
                instance.image312x176 = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_IMAGE_312_176)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_IMAGE_312_176))
                    ""
                }
                instance.subcategoryPath = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_SUBCATEGORY_PATH)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_SUBCATEGORY_PATH))
                    ""
                }
                instance.recipeCategory = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_RECIPE_CATEGORY)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_RECIPE_CATEGORY))
                    ""
                }
                instance.articleType = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_ARTICLE_TYPE)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_ARTICLE_TYPE))
                    ""
                }
                instance.urlWeb = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_URL_WEB)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_URL_WEB))
                    ""
                }
                instance.shorturl = try {
                    ricettaDataContent.getString ("shorturl")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "shorturl"))
                    ""
                }
                instance.author = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_AUTHOR)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_AUTHOR))
                    ""
                }
                instance.recipePreparationTime = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_RECIPE_PREPARATION_TIME)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_RECIPE_PREPARATION_TIME))
                    ""
                }
                instance.videoAlternate= try {
                // A missing or non-object "video_alternate" throws here and falls into the catch,
                // which stores an empty VideoAlternate.
                val  jsonObjectAlternate=  ricettaDataContent.getJSONObject("video_alternate")
                if (jsonObjectAlternate != null) {
                    getVideoAlternate(jsonObjectAlternate)
                } else {
                    Log.w(TAG, String.format("The key %s is not an object", "video_alternate"))
                    VideoAlternate()
                }

            } catch (e:Exception) {
                Log.w(TAG, String.format("The key %s is not present", "video_alternate"))
                VideoAlternate()
            }
                val tags = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_TAGS)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_TAGS))
                    ""
                }
                // The tags text is stored as received and also passed to setTagsObj. A missing key
                // passes an empty string to both.
                instance.tags = tags

                    instance.setTagsObj(tags)


                instance.recipeCuriosity = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_RECIPE_CURIOSITY)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_RECIPE_CURIOSITY))
                    ""
                }

                instance.categoryPath = try {
                    ricettaDataContent.getString ("category_path")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "category_path"))
                    ""
                }
                instance.ingredientsHeader = try {
                    ricettaDataContent.getString ("ingredients_header")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "ingredients_header"))
                    ""
                }
                instance.eyelet = try {
                    ricettaDataContent.getString ("eyelet")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "eyelet"))
                    ""
                }
                instance.amphtml = try {
                    ricettaDataContent.getString ("url_amp")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "url_amp"))
                    ""
                }
                instance.recipeRegion = try {
                    ricettaDataContent.getString ("recipe_region")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "recipe_region"))
                    ""
                }
                instance.bolt = try {
                    ricettaDataContent.getString ("bolt")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "bolt"))
                    ""
                }
                instance.category = try {
                    ricettaDataContent.getString ("category")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "category"))
                    ""
                }
                instance.subcategory = try {
                    ricettaDataContent.getString ("subcategory")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "subcategory"))
                    ""
                }
                instance.ingredientsFooter = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_INGREDIENTS_FOOTER)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_INGREDIENTS_FOOTER))
                    ""
                }


                instance.recipeCookingTime = try {
                    ricettaDataContent.getString ("recipe_cooking_time")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "recipe_cooking_time"))
                    ""
                }
                instance.image284x284 = try {
                    ricettaDataContent.getString ("image_284x284")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "image_284x284"))
                    ""
                }
                instance.image426x426 = try {
                    ricettaDataContent.getString ("image_426x426")
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", "image_426x426"))
                    ""
                }
                instance.status = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_STATUS)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_STATUS))
                    ""
                }


            } // if
        } catch (e: JSONException) {
            Log.e(TAG, "buildVideoContent() " + e.message)
            parsedErrorFree = false
        }
        // The result depends on the builder's flag, not on this call alone. Null is returned whenever
        // parsedErrorFree is false, even if every field above was filled.
        return if (!parsedErrorFree) {
            null
        } else {
            instance
        }
    }

    // Parses the DDG JSON (keywords, latest news, photogallery and article) into content objects.
    private fun getKeyword(jsonObj: JSONObject): DDGKeyword {
        // A missing "keyword" key gives an empty string.
        val keyword = DDGKeyword()

        keyword.keyword = jsonObj.optString("keyword")

        return keyword
    }

    /**
     * A missing "keywords" array makes length() throw, and an element that is not an object makes
     * getKeyword fail. Either way the exception leaves this method, and the caller drops the whole
     * list. The order follows the array.
     */
    private fun getKeywordsList(jsonObj: JSONObject): ArrayList<DDGKeyword> {
        val myKeywords = ArrayList<DDGKeyword>()

        val jsonArray = jsonObj.optJSONArray("keywords")
        val jsonArrayLen = jsonArray.length()


        for (i in 0 until jsonArrayLen) {
            val keywordJson = jsonArray.optJSONObject(i)

            val keyword = getKeyword(keywordJson)
            myKeywords.add(keyword)
        }

        return myKeywords
    }

    /**
     * Returns null only when parsedErrorFree is false, which happens after an error key or a
     * JSONException from the getter. An unpublished gallery returns a blank object with the four
     * nested parts set to null. Each nested part is read in its own try, so missing categories or
     * keywords leave those fields at their defaults without affecting the gallery list or the
     * image.
     */
    fun buildPhotogalleryContentNew() : DDGPhotogalleryContent? {

        val photoGallery = DDGPhotogalleryContent()

        try {
            val jsonPhotogallery = getPhotogalleryDataContent()

            if(jsonPhotogallery!=null)
            {
                photoGallery.title = jsonPhotogallery.optString("title")
                photoGallery.ddgDate = jsonPhotogallery.optString("ddg_date")
                photoGallery.photogalleryType = jsonPhotogallery.optString("id")
                photoGallery.id = jsonPhotogallery.optString("id")
                photoGallery.webURL = jsonPhotogallery.optString("url_web")
                photoGallery.classificationTags = jsonPhotogallery.optString("classification_tags")
                photoGallery.isSlideshow = jsonPhotogallery.optBoolean("slide_show")
                photoGallery.allDevice = jsonPhotogallery.optBoolean("all_device")
                photoGallery.fullscreen = jsonPhotogallery.optBoolean("full_screen")
                photoGallery.reverse = jsonPhotogallery.optBoolean("reverse")
                photoGallery.parentalControl = jsonPhotogallery.optBoolean("parental_control")
                photoGallery.eyelet = jsonPhotogallery.optString("launch_eyelet")
                photoGallery.slug = jsonPhotogallery.optString("slug")
                photoGallery.photogalleryType = jsonPhotogallery.optString("photogallery_type")
                photoGallery.text = jsonPhotogallery.optString("description")
                photoGallery.credits = jsonPhotogallery.optString("credits")
                photoGallery.launch_text = jsonPhotogallery.optString("launch_text")

            }

            try{
                // getCategories is strict. When it throws, the assignment is skipped and
                // categories keeps its default.
                photoGallery.categories =  if(jsonPhotogallery!=null) getCategories(jsonPhotogallery) else null
            } catch (e:Exception) {}


            try{
                photoGallery.galleryList =  if(jsonPhotogallery!=null) getGalleryList(jsonPhotogallery) else null
            } catch (e:Exception) {
                print(e)
            }

            try{
                photoGallery.keywords =  if(jsonPhotogallery!=null) getKeywordsList(jsonPhotogallery) else null
            } catch (e:Exception) {}


            try{
                // getLaunchHorizontalImage reads "launch_horizontal_image" from the gallery data
                // itself and gives an empty image object when that key is absent.
                photoGallery.launch_horizontal_image =  if(jsonPhotogallery!=null) getLaunchHorizontalImage(jsonPhotogallery) else null
            } catch (e:Exception) {}



        } catch (e: JSONException) {
            Log.e(TAG, "buildPhotogalleryContent() " + e.message)
            parsedErrorFree = false
        }

        return if (!parsedErrorFree) {
            null
        } else photoGallery
    }

    /**
     * Uses no section getter, so there is no check for the "response" key or for this document's
     * status. It refuses only when an earlier call on this builder recorded an unpublished status.
     * It also returns null when parsedErrorFree is false, including failures left by earlier
     * calls, since nothing here sets the flag to true.
     */
    fun buildLatestNewsList(): List<DDGLatestItem>? {

        var headlinesDataList: List<DDGLatestItem>? = null

        try {
            val rootObj = JSONObject(contentAsString)

            if (hasInvalidStatus) {
                Log.e(TAG, "buildLatestNewsList() " + "unable to get data - status is " + hasInvalidStatus)
                return null
            }


            // A null from getLatestItemList marks a structural problem and is passed through
            // unchanged.
            headlinesDataList = this.getLatestItemList(rootObj)

        } catch (e: JSONException) {
            Log.e(TAG, "buildLatestNewsList() " + e.message)
            parsedErrorFree = false
        }


        return if (!parsedErrorFree) {
            null
        } else headlinesDataList
    }


    /**
     * Flattens data.day into one list; each day object holds a "data" date in yyyy/MM/dd form and
     * a "news" array. A missing day array, a non-object day, or a day without "data" or "news"
     * returns null for everything. A news entry missing any of url_web, time, text, title or id is
     * skipped on its own.
     */
    private fun getLatestItemList(obj: JSONObject): List<DDGLatestItem>? {

        val items = ArrayList<DDGLatestItem>()


        val contentsArray: JSONArray
        val contentsArrayLen: Int

        try {
            contentsArray = obj.getJSONObject("data").getJSONArray("day")
            contentsArrayLen = contentsArray.length()
        } catch (e: JSONException) {
            return null
        }


        for (i in 0 until contentsArrayLen) {

            val contentData: String
            val newsArray: JSONArray

            val newsArrayLen: Int

            try {
                val c = contentsArray.getJSONObject(i)
                contentData = c.getString("data")
                newsArray = c.getJSONArray("news")

                newsArrayLen = newsArray.length()
            } catch (e: JSONException) {
                return null
            }


            for (j in 0 until newsArrayLen) {

                try {
                    val n = newsArray.getJSONObject(j)


                    val url_share = n.getString("url_web")
                    val time = n.getString("time")
                    val text = n.getString("text")
                    val title = n.getString("title")
                    val id = n.getString("id")

                    val item = DDGLatestItem()
                    val sdf = SimpleDateFormat("yyyy/MM/dd")

                    // The day's date is parsed with the device's default locale and rendered with
                    // the full month name in Italian. A date that cannot be parsed throws, the
                    // catch below takes it, and every news entry of that day is skipped.
                    val newsDateStr = SimpleDateFormat("dd MMMM yyyy", Locale.ITALY).format(sdf.parse(contentData))

                    item.data = newsDateStr
                    item.shareURL = url_share

                    // only the first news of each day shows the date
                    if (j == 0)
                        // The test uses the index in the news array, not the count of items added.
                        // If the first entry of a day is skipped, no item of that day shows its
                        // date.
                        item.isDataVisible = true
                    else
                        item.isDataVisible = false
                    item.text = text
                    item.time = time
                    item.title = title
                    item.id = id

                    items.add(item)
                } catch (e: Exception) {

                } catch (e: JSONException) {
                    return null
                }

            }

        }

        return items
    }


    /**
     * Starts a Picasso download of a non-empty url with fetch(), which fills the cache without a
     * target view. A null or empty url is only logged.
     */
    private fun prefetchPicasso(url: String?) {
        if (url != null && url.length > 0) {
            MyPicasso.mPicasso.load(url)
                        .fetch()
        } else {
            Log.w(TAG, "Picasso: invalid url")
        }

    }

    @Throws(JSONException::class)
    fun buildArticleContent() : DDGArticleContent? {

        val articleContent = DDGArticleContent()

        val jsonArticle = getArticleDataContent() ?: return if (!parsedErrorFree) null else articleContent

        var mArgument = ""
        try{
            mArgument = jsonArticle.getString("argument")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","argument"))
        }
        articleContent.argument = mArgument

        var mKeywords = ""
        try{
            mKeywords = jsonArticle.getString("keywords")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","keywords"))
        }
        articleContent.keywords = mKeywords


        var mArticleType = ""
        try{
            mArticleType = jsonArticle.getString("type")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","type"))
        }
        articleContent.type = mArticleType


        var mArtTitle = ""
        try{
            mArtTitle = jsonArticle.getString("title")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","title"))
        }
        articleContent.title = mArtTitle


        var mRelated :MutableList<DDGRelatedContent> = ArrayList()
        try{
            // Only entries that pass getRelatedContentList's filter are kept. A missing "related"
            // array leaves the empty list.
            mRelated = getRelatedContentList(jsonArticle.getJSONArray(DDG_TAG_DATA_RELATED))
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","related"))
        }
        articleContent.relatedContentList = mRelated


        var mDdgDate = ""
        try{
            mDdgDate = jsonArticle.getString("ddg_date")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","ddg_date"))
        }
        articleContent.ddgDate = mDdgDate


        var mPublicationDate = ""
        try{
            mPublicationDate = jsonArticle.getString("publication_date")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","publication_date"))
        }
        articleContent.publicationDate = mPublicationDate


        var mId = ""
        try{
            mId = jsonArticle.getString("id")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","id"))
        }
        articleContent.id = mId


        var mWebUrl = ""
        try{
            mWebUrl = jsonArticle.getString("url_web")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","url_web"))
        }
        articleContent.webURL = mWebUrl



        var mWebShortUrl = ""
        try{
            mWebShortUrl = jsonArticle.getString("shorturl")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","shorturl"))
        }
        articleContent.webShortURL = mWebShortUrl





        var mTags = ""
        try{
            mTags = jsonArticle.getString("tags")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","tags"))
        }
        articleContent.tags = mTags
        // The tags text is stored in tags as received and also passed to setTagsObj. A missing key
        // passes an empty string to both.
        articleContent.setTagsObj(mTags)


        var mEyelet = ""
        try{
            mEyelet = jsonArticle.getString("eyelet")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","eyelet"))
        }
        articleContent.eyelet = mEyelet



        var mAmpURL = ""
        try{
            mAmpURL = jsonArticle.getString("amphtml")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","amphtml"))
        }
        // The suffix is always appended, so a missing "amphtml" key stores just "?webview=1".
        articleContent.amp_url = mAmpURL + "?webview=1"

        var mBolt = ""
        try{
            mBolt = jsonArticle.getString("bolt")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","bolt"))
        }
        articleContent.bolt = mBolt

        var mCategory = ""
        try{
            mCategory = jsonArticle.getString("category")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","category"))
        }
        articleContent.category = mCategory

        var mSubcategory = ""
        try{
            mSubcategory = jsonArticle.getString("subcategory")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","subcategory"))
        }
        articleContent.subcategory = mSubcategory

        var mStatus = ""
        try{
            mStatus = jsonArticle.getString("status")
        }
        catch (e:Exception)
        {
            Log.w(TAG,String.format("The key %s is not present","status"))
        }
        articleContent.status = mStatus

        return if (!parsedErrorFree) {
            null
        } else articleContent

    }

    fun getLastModifiedDate() : String {
        return ""
    }

    /**
     * Holds the key names and type codes shared by every builder. Properties declared here without
     * a value get it in the init block below, which runs once before the companion is first used.
     */
    companion object {
        private var TAG: String
        var DDG_SPACE_TYPE_UNDEFINED: String
        var DDG_SPACE_TYPE_GENERICO: String
        var DDG_SPACE_TYPE_SLIDER: String
        var DDG_SPACE_BOX_TYPE_ARTICOLO: String
        var DDG_SPACE_BOX_TYPE_RICETTE: String
        var DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO: String
        var DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY: String
        var DDG_SPACE_BOX_TYPE_CITAZIONE: String
        var DDG_SPACE_BOX_TYPE_VIDEO: String
        var DDG_SPACE_BOX_TYPE_FOTOGALLERY: String
        var DDG_SPACE_BOX_TYPE_BLOG_GENERICO: String
        var DDG_SPACE_BOX_TYPE_BLOG_OPINIONE: String
        var DDG_SPACE_BOX_TYPE_SPECIALE: String
        var DDG_SPACE_BOX_TYPE_ULTIMA_ORA: String
        var DDG_SPACE_BOX_TYPE_CLASSIFICA: String
        var DDG_SPACE_BOX_TYPE_DIGEST: String
        var DDG_SPACE_BOX_TYPE_LIBERO: String
        var DDG_SPACE_BOX_TYPE_INFOGRAFICA: String
        var DDG_SPACE_BOX_DIMENSION_PICCOLO: String
        var DDG_SPACE_BOX_DIMENSION_MEDIO: String
        var DDG_CONTENT_FOTOGALLERY: String
        var DDG_CONTENT_VIDEO: String
        var DDG_CONTENT_ARTICOLO: String
        var DDG_CONTENT_INFOGRAFICA: String
        private var DDG_TAG_DATA: String
        private val DDG_TAG_RESULT_INFO = "resultInfo"
        private val DDG_TAG_TOTAL_RESULT = "totalResult"
        /**
         * The section getters treat any top-level key with this name as marking the whole response
         * an error.
         */
        private var DDG_TAG_ERROR_RESPONSE: String
        private var DDG_TAG_DATE: String
        private val DDG_TAG_DATA_SIZE = "size"
        private var DDG_TAG_DATA_ID: String
        private var DDG_TAG_DATA_STATUS: String
        private var DDG_TAG_DATA_SPACES: String
        private val DDG_TAG_DATA_BOXES = "boxes"
        private val DDG_TAG_DATA_BOX = "box"
        private val DDG_TAG_DATA_ARGUMENT = "argument"
        private val DDG_TAG_DATA_APP_BRAND_ID = "app_brand_id"
        private val DDG_TAG_DATA_APP_SUBTITLE = "subtitle"
        private val DDG_TAG_DATA_APP_SUBTITLE_COLOR = "subtitle_color"
        private val DDG_TAG_DATA_APP_SUBTITLE_LINK = "subtitle_link"
        private val DDG_TAG_DATA_APP_BRAND_LOGO = "app_brand_logo"
        private val DDG_TAG_DATA_IS_BRANDED = "is_branded"
        private val DDG_TAG_DATA_SHOW_TITLE = "show_title"
        private val DDG_TAG_DATA_DDG_DATE = "ddg_date"
        private var DDG_TAG_DATA_IMAGE: String
        private var DDG_TAG_DATA_IMAGE_ARTICLE: String
        private val DDG_TAG_DATA_IMAGE_LABEL = "image_label"
        private val DDG_TAG_DATA_LOGO_BRANDED = "logo_branded"
        private var DDG_TAG_DATA_TITLE: String
        private val DDG_TAG_DATA_CODICEF = "codiceF"
        private var DDG_TAG_DATA_TYPE: String
        private var DDG_TAG_HEADER: String
        private var DDG_DATA_STATUS: String
        private val DDG_TAG_DATA_HIGHLIGHTED = "highlighted"
        private val DDG_TAG_DATA_IS_SPECIAL = "is_special"
        private val DDG_TAG_DATA_IS_NATIVE = "is_native"
        private val DDG_TAG_DATA_PUBBLIREDAZIONALE = "pubbliredazionale"
        private val DDG_TAG_DATA_DIMENSION = "dimension"
        private val DDG_TAG_DATA_ISCARD = "is_card"
        private val DDG_TAG_DATA_ISSTRAORDINARY = "is_straordinary3"
        private val DDG_TAG_DATA_ISINEVIDENCE = "is_inevidence"
        private val DDG_TAG_DATA_ISREALTIME = "is_realtime"
        private val DDG_TAG_DATA_BOX_LAYOUT_TYPE = "box_type"
        private val DDG_TAG_DATA_SPACE_TYPE = "space_type"
        private var DDG_TAG_DATA_CONTENT: String
        private var DDG_TAG_DATA_DDG_CONTENT: String
        private var DDG_TAG_DATA_DDG_EXT_CONTENT: String
        private var DDG_TAG_DATA_DDG_URL: String
        private val DDG_TAG_DATA_NAME = "name"
        private val DDG_TAG_DATA_AMP_URL = "amphtml"
        private val DDG_TAG_DATA_EYELET = "eyelet"
        private val DDG_TAG_DATA_PUB_DATE = "publication_date"
        private val DDG_TAG_DATA_PUB_TIME = "publication_time"
        private val DDG_TAG_DATA_TEXT = "text"
        private var DDG_TAG_DATA_CATEGORY: String
        private val DDG_TAG_DATA_SUBCATEGORY = "subcategory"
        private var DDG_TAG_DATA_RELATED: String
        private var DDG_TAG_DATA_RELATED_CATEGORY: String
        private val DDG_TAG_DATA_KEYWORDS = "keywords"
        private var DDG_TAG_DATA_RELATED_URL: String
        private val DDG_TAG_DATA_VIEWS_URL = "get_views_url"
        private val DDG_TAG_DATA_CHANNEL = "channel"
        private val DDG_TAG_DATA_PROPERTY_ID = "id_property"
        private val DDG_TAG_DATA_DESCRIPTION = "description"
        private val DDG_TAG_DATA_EXPIRATION_DATE = "expiration_date"
        private val DDG_TAG_DATA_DURATION = "duration"
        private val DDG_TAG_DATA_URL_BRANDED = "url_branded"
        private val DDG_TAG_DATA_TITLE_BRANDED = "brand_alt_title"
        // Keys read by buildRicettaContent
        private const val DDG_TAG_DATA_INGREDIENTS_LISTS = "ingredients_lists"
        private const val DDG_TAG_DATA_PUBLICATION_DATE = "publication_date"
        private const val DDG_TAG_DATA_RECIPE_DIFFICULTY = "recipe_difficulty"
        private const val DDG_TAG_DATA_IMAGE_312_176 = "image_312x176"
        private const val DDG_TAG_DATA_SUBCATEGORY_PATH = "subcategory_path"
        private const val DDG_TAG_DATA_RECIPE_CATEGORY = "recipe_category"
        private const val DDG_TAG_DATA_ARTICLE_TYPE = "article_type"
        private const val DDG_TAG_DATA_URL_WEB = "url_web"
        private const val DDG_TAG_DATA_AUTHOR = "author"
        private const val DDG_TAG_DATA_RECIPE_PREPARATION_TIME = "recipe_preparation_time"
        private const val DDG_TAG_DATA_TAGS = "tags"
        private const val DDG_TAG_DATA_RECIPE_CURIOSITY = "recipe_curiosity"
        private const val DDG_TAG_DATA_INGREDIENTS_FOOTER = "ingredients_footer"
        /**
         * Compared case-sensitively with an entry's type when related and article lists are
         * filtered, and in getRelated.
         */
        var FREE_LINK_TYPE: String
        /**
         * The section getters record every status that does not equal this value as unpublished.
         */
        private var DDG_TAG_DATA_STATUS_PUBLISHED: String
        var CUSTOM_BOX_COUNTDOWN: String
        var CUSTOM_BOX_RESULT: String
        var ADV_BOX: String
        var PODCAST: String
        var FLURRY: String
        // Sections that get a custom box
        private val customBoxForSection: HashSet<String>
        // Custom box type used for each section
        private val customTypeMap: HashMap<String, String>
        // Box type that replaces the received one, by key
        private val overrideBoxTypeMap: HashMap<String, String>

        /**
         * A property declared above without a value must be assigned in this block, or the class
         * does not compile.
         */
        init {
            ADV_BOX = "adv"
            CUSTOM_BOX_COUNTDOWN = "countdown"
            CUSTOM_BOX_RESULT = "results"
            DDG_CONTENT_ARTICOLO = "articolo"
            DDG_CONTENT_FOTOGALLERY = "fotogallery"
            DDG_CONTENT_INFOGRAFICA = "infografica"
            DDG_CONTENT_VIDEO = "video"
            DDG_DATA_STATUS = "status"
            DDG_SPACE_BOX_DIMENSION_MEDIO = "medio"
            DDG_SPACE_BOX_DIMENSION_PICCOLO = "piccolo"
            DDG_SPACE_BOX_TYPE_ARTICOLO = "a"
            DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY = "af"
            DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO = "av"
            DDG_SPACE_BOX_TYPE_BLOG_GENERICO = "bg"
            DDG_SPACE_BOX_TYPE_BLOG_OPINIONE = "bo"
            DDG_SPACE_BOX_TYPE_CITAZIONE = "q"
            DDG_SPACE_BOX_TYPE_CLASSIFICA = "cl"
            DDG_SPACE_BOX_TYPE_DIGEST = "d"
            DDG_SPACE_BOX_TYPE_FOTOGALLERY = "f"
            DDG_SPACE_BOX_TYPE_INFOGRAFICA = "i"
            DDG_SPACE_BOX_TYPE_LIBERO = "bl"
            DDG_SPACE_BOX_TYPE_RICETTE = "r"
            DDG_SPACE_BOX_TYPE_SPECIALE = "s"
            DDG_SPACE_BOX_TYPE_ULTIMA_ORA = "u"
            DDG_SPACE_BOX_TYPE_VIDEO = "v"
            DDG_SPACE_TYPE_GENERICO = "generico"
            DDG_SPACE_TYPE_SLIDER = "slider"
            DDG_SPACE_TYPE_UNDEFINED = "undefined"
            DDG_TAG_DATA = "data"
            DDG_TAG_DATA_CATEGORY = "category"
            DDG_TAG_DATA_CONTENT = "content"
            DDG_TAG_DATA_DDG_CONTENT = "ddg_content"
            DDG_TAG_DATA_DDG_EXT_CONTENT = "ddg_externalContent"
            DDG_TAG_DATA_DDG_URL = "ddg_url"
            DDG_TAG_DATA_ID = "id"
            DDG_TAG_DATA_IMAGE = "image"
            DDG_TAG_DATA_IMAGE_ARTICLE = "image_312x176"
            DDG_TAG_DATA_RELATED = "related"
            DDG_TAG_DATA_RELATED_CATEGORY = "category"
            DDG_TAG_DATA_RELATED_URL = "related_url"
            DDG_TAG_DATA_SPACES = "spaces"
            DDG_TAG_DATA_STATUS = "status"
            DDG_TAG_DATA_STATUS_PUBLISHED = "published"
            DDG_TAG_DATA_TITLE = "title"
            DDG_TAG_DATA_TYPE = "type"
            DDG_TAG_DATE = "ddg_date"
            DDG_TAG_ERROR_RESPONSE = "response"
            DDG_TAG_HEADER = "header"
            FLURRY = "flurry"
            FREE_LINK_TYPE = "link libero"
            PODCAST = "podcast"
            TAG = "DDGContentBuilder"
            TAG = "DDGContentBuilder"
            DDG_SPACE_TYPE_UNDEFINED = "undefined"
            DDG_SPACE_TYPE_GENERICO = "generico"
            DDG_SPACE_TYPE_SLIDER = "slider"
            DDG_SPACE_BOX_TYPE_ARTICOLO = "a"
            DDG_SPACE_BOX_TYPE_RICETTE = "r"
            DDG_SPACE_BOX_TYPE_ARTICOLO_VIDEO = "av"
            DDG_SPACE_BOX_TYPE_ARTICOLO_FOTOGALLERY = "af"
            DDG_SPACE_BOX_TYPE_CITAZIONE = "q"
            DDG_SPACE_BOX_TYPE_VIDEO = "v"
            DDG_SPACE_BOX_TYPE_FOTOGALLERY = "f"
            DDG_SPACE_BOX_TYPE_BLOG_GENERICO = "bg"
            DDG_SPACE_BOX_TYPE_BLOG_OPINIONE = "bo"
            DDG_SPACE_BOX_TYPE_SPECIALE = "s"
            DDG_SPACE_BOX_TYPE_ULTIMA_ORA = "u"
            DDG_SPACE_BOX_TYPE_CLASSIFICA = "cl"
            DDG_SPACE_BOX_TYPE_DIGEST = "d"
            DDG_SPACE_BOX_TYPE_LIBERO = "bl"
            DDG_SPACE_BOX_TYPE_INFOGRAFICA = "i"
            DDG_SPACE_BOX_DIMENSION_PICCOLO = "piccolo"
            DDG_SPACE_BOX_DIMENSION_MEDIO = "medio"
            DDG_CONTENT_FOTOGALLERY = "fotogallery"
            DDG_CONTENT_VIDEO = "video"
            DDG_CONTENT_ARTICOLO = "articolo"
            DDG_CONTENT_INFOGRAFICA = "infografica"
            DDG_TAG_DATA = "data"
            DDG_TAG_ERROR_RESPONSE = "response"
            DDG_TAG_DATE = "ddg_date"
            DDG_TAG_DATA_ID = "id"
            DDG_TAG_DATA_STATUS = "status"
            DDG_TAG_DATA_SPACES = "spaces"
            DDG_TAG_DATA_IMAGE = "image"
            DDG_TAG_DATA_IMAGE_ARTICLE = "image_312x176"
            DDG_TAG_DATA_TITLE = "title"
            DDG_TAG_DATA_TYPE = "type"
            DDG_TAG_HEADER = "header"
            DDG_DATA_STATUS = "status"
            DDG_TAG_DATA_CONTENT = "content"
            DDG_TAG_DATA_DDG_CONTENT = "ddg_content"
            DDG_TAG_DATA_DDG_EXT_CONTENT = "ddg_externalContent"
            DDG_TAG_DATA_DDG_URL = "ddg_url"
            DDG_TAG_DATA_CATEGORY = "category"
            DDG_TAG_DATA_RELATED = "related"
            DDG_TAG_DATA_RELATED_CATEGORY = "category"
            DDG_TAG_DATA_RELATED_URL = "related_url"
            FREE_LINK_TYPE = "link libero"
            DDG_TAG_DATA_STATUS_PUBLISHED = "published"
            CUSTOM_BOX_COUNTDOWN = "countdown"
            CUSTOM_BOX_RESULT = "results"
            ADV_BOX = "adv"
            PODCAST = "podcast"
            FLURRY = "flurry"
            customBoxForSection = HashSet(Arrays.asList("sport", "digest"))
            customTypeMap = object : HashMap<String, String>() {
                init {
                    put("sport", CUSTOM_BOX_RESULT)
                    put("digest", CUSTOM_BOX_COUNTDOWN)
                }
            }
            overrideBoxTypeMap = object : HashMap<String, String>() {
                init {
                    put("digest", DDG_SPACE_BOX_TYPE_DIGEST)
                    put("classifica", DDG_SPACE_BOX_TYPE_CLASSIFICA)
                }
            }
        }

        /**
         * Reads no JSON, so it does not depend on any builder's content or flags. Callers can tell
         * the placeholder apart by the box's boxLayoutType, "adv"; for mpt "m1", the list holds
         * exactly one box, with id "m1".
         */
        fun buildAdvSpaceItem(mpt: String): DDGSpaceItem {
            // Generic space item with empty fields, holding a single advertising box identified by mpt
            val dspaceitem = DDGSpaceItem()
            dspaceitem.argument = ""
            dspaceitem.is_branded = false
            dspaceitem.show_title = false
            dspaceitem.ddgDate = ""
            dspaceitem.imageLabel = ""
            dspaceitem.id = ""
            dspaceitem.logo_branded = ""
            dspaceitem.title = ""
            dspaceitem.type = DDG_SPACE_TYPE_GENERICO

            val adv_box = ADV_BOX

            val spaceItemBox = DDGSpaceBox()
            spaceItemBox.id = mpt
            spaceItemBox.boxLayoutType = adv_box
            val spaceItemBoxList = ArrayList<DDGSpaceBox>()
            spaceItemBoxList.add(spaceItemBox)
            dspaceitem.spaceItemBoxList = spaceItemBoxList

            return dspaceitem
        }
    }
}
