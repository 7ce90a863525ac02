package it.elnelia.model.ddg

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DDGContentBuilder {

    companion object {
        private lateinit var TAG: String
        private lateinit var DDG_TAG_DATE: String
        private lateinit var DDG_TAG_DATA_ID: String
        private lateinit var DDG_TAG_DATA_TYPE: String
        private lateinit var DDG_TAG_HEADER: String
        private lateinit var DDG_TAG_DATA_SPACES: String
        private lateinit var DDG_DATA_STATUS: String
        private var hasInvalidStatus = false
        private var parsedErrorFree = false
     }

    @Throws(JSONException::class)
    private fun getImageFormatItem(jsonArray: JSONArray): ArrayList<DDGImageFormat> {
        val imageFormatItem = ArrayList<DDGImageFormat>()

        for (i in 0 until jsonArray.length()) {
            val imageFormat = DDGImageFormat()
            val jObj = jsonArray.get(i) as JSONObject

            // The cast above has already thrown for anything but a JSONObject, so this check never
            // skips an element; a missing key leaves "" or 0 from the opt* defaults.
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

    fun buildBoxSpaceList(): List<DDGSpace> {
        var ddgSpaces: List<DDGSpace> = emptyList()
        try {
            val jsonHomeData = homeDataContent
            // A non-null payload is not enough: a set hasInvalidStatus also makes this return an
            // empty list, with the status only logged.
            if (jsonHomeData != null && !hasInvalidStatus) {
                ddgSpaces = getSpaceItemList(jsonHomeData)
            }
            else
                Log.e(TAG, "buildBoxSpaceList() unable to get data - status is $hasInvalidStatus" )
        }
        catch (e:JSONException){
            Log.e(TAG, "buildBoxSpaceList() ${e.message}")
            parsedErrorFree = false
        }
        return ddgSpaces
    }

    /**
     * Always returns a DDGData, never null. If homeDataContent is null, every field stays null
     * because of the safe calls, and no exception is raised.
     */
    fun getData() : DDGData? {
        val data = DDGData()
        try {
            val jsonHomeData = homeDataContent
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
            // The tag here is a literal rather than TAG, so these entries log under "ITEM
            // PARSING".
            Log.e("ITEM PARSING", e.message)
            parsedErrorFree = false
        }
        return data
    }

    /**
     * Every exception is swallowed. One broken space is skipped by the inner catch; a failure
     * before the loop, such as a missing spaces array or a null data_type, returns whatever was
     * collected so far.
     */
    private fun getSpaceItemList(jName: JSONObject): List<DDGSpace> {
        val items = ArrayList<DDGSpace>()
        val data = getData()
        try {
            val jSpaces = jName.optJSONArray(DDG_TAG_DATA_SPACES)
            // Log.d throws NullPointerException when its message is null, so a missing date ends
            // up in the outer catch, as do the !! on data and the length() call on a null jSpaces.
            Log.d("dataclass", data!!.ddg_date)
            for (i in 0 until jSpaces.length()) {
                try {
                    val jObj = jSpaces.get(i) as JSONObject
                    val spaceItem = getSpaceItem(jObj, data.data_type!!)
                    items.add(spaceItem)
                    // insert the digest space item at the top of the list
                    if (data.data_id!! == "digest") {
                        val customSpaceItem = buildCustomSpaceItem(jName, data.data_id !!, data.lastModifiedDate ?: "")
                        items.add(0, customSpaceItem) // put item at position 0
                    }
                }
                catch (e: Exception){
                    Log.e("ITEM PARSING", "Error: ${e.message}")
                }
            }
            // The list stored on this local DDGData is the same list that is returned, so later
            // changes to one show in the other.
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
            space.contentBrand = getSpacesContentBrand(jObj)
            space.space_item_id = jObj.optString("id")

            space.ddgSpaces_status = jObj.optString("status")

            val ddgSpaceLayout = DDGSpaceLayout()

            val jsonObjectSpaceLayout = jObj.optJSONObject("space_layout")
            if (jsonObjectSpaceLayout != null) {

                val showTitle = jsonObjectSpaceLayout.optBoolean("show_title")
                ddgSpaceLayout.show_title = showTitle
                // This local shadows the spaceType parameter, so the layout type always comes from
                // space_layout.space_type and never from the caller.
                val spaceType = jsonObjectSpaceLayout.optString("space_type")
                ddgSpaceLayout.space_type = spaceType
                space.ddg_space_layout = ddgSpaceLayout

                // ddg_space_layout was assigned on the line above, so these two checks always pass
                // and copy the values onto the same object.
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

            // When "items" is absent, space.items keeps whatever default DDGSpace gives it instead
            // of an empty list.
            val jSpaceItems = jObj.optJSONArray("items")

            if (jSpaceItems != null) {
                space.items = getItems(jSpaceItems)
            }

            return space
        }
    }

    /**
     * Layout and brand are always created here, so consumers of this format get non-null objects
     * even when their fields stay at their defaults.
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

    private fun getOldItems(boxesList: JSONArray): ArrayList<DDGItem> {
        val items = ArrayList<DDGItem>()
        // The try wraps the whole loop, so one malformed box, such as a missing "box" or "content"
        // object, stops parsing and keeps only the boxes read before it.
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

            // The old format puts layout flags at the top level of each element and the card
            // content under "box"; "box" itself must be present or the next reads throw
            // NullPointerException.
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
        // A copy of the collected list is returned.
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
            // getLaunch is called with a possibly null "launch" object, so it has to handle a
            // missing launch itself.
            val jItemLaunch = jItems.optJSONObject("launch")
            item.launch = getLaunch(jItemLaunch)
            items.add(item)
        }

        return items
    }

    @Throws(JSONException::class)
    private fun getCategories(jsonObject: JSONObject): DDGCategory {
        val category = DDGCategory()

        // The get* calls throw JSONException when a key is missing. Only the first entry of each
        // "ti" array is read; later entries are ignored.
        val jCategories = jsonObject.getJSONObject("categories")
        //categories
        val jti = jCategories.getJSONArray("ti")
        val jObjectCategory = jti.getJSONObject(0)

        category.label = jObjectCategory.getString("label")
        category.category_name = jObjectCategory.getString("category_name")

        if (jObjectCategory.has("ti")) {
            val jtiSub = jObjectCategory.getJSONArray("ti")
            val jObjectSubCategories = jtiSub.getJSONObject(0)
            // Subcategory fields are written only if DDGCategory already provides a subCategories
            // object, because nothing here creates one.
            if (category.subCategories != null)
                category.subCategories!!.label = jObjectSubCategories.getString("label")
            if (category.subCategories != null)
                category.subCategories!!.category_name = jObjectSubCategories.getString("category_name")
        }

        return category
    }

    private fun getLaunchCategories(jsonObject: JSONObject): DDGLaunchCategory {
        val launchCategory = DDGLaunchCategory()
        // The opt* lookups return null when a key is missing, and the next dereference then throws
        // NullPointerException, not JSONException. Only the first "ti" entry is used.
        val jLaunchCategories = jsonObject.optJSONObject("launch_categories")
        val jtiLaunch = jLaunchCategories.optJSONArray("ti")
        val jObjLaunchCat = jtiLaunch.optJSONObject(0)
        launchCategory.launch_category_label = jObjLaunchCat.optString("label")
        launchCategory.launch_category_name = jObjLaunchCat.optString("category_name")

        // With no nested "ti" array, the subcategory fields stay at their defaults.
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
     * Returns null when "content_brand" is absent. When it is present, a missing "ti" array or an
     * empty one throws NullPointerException to the caller.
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
     * A null or malformed layout still gives a DDGLaunchLayout with default values, so callers
     * never receive null.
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
     * A missing "launch_brand" or "ti" is caught below and logged as a warning, and the brand
     * keeps any fields that were filled in before the failure.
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


}
