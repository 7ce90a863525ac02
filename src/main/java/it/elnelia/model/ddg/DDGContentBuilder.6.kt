package it.elnelia.model.ddg

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class DDGContentBuilder {

    companion object {
        private var TAG: String? = null
        private var DDG_TAG_DATA_RELATED_URL: String? = null
        private var parsedErrorFree = false
    }

    @Throws(JSONException::class)
    fun buildVideo() : DDGVideoContent? {
        val content: DDGVideoContent? = null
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
            // optString turns a missing key into an empty string, so absent source fields end up
            // empty rather than null.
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
            var url = optJSONObject?.optString("url") ?: ""
            content.image = url
            val imageFormat =
                optJSONObject?.optJSONArray("image_format")?.getJSONObject(0)
            val imageFormatTI = imageFormat?.optJSONArray("ti")
            // Each size falls back to the base thumbnail URL when the "ti" array or its entry is
            // missing, so the three sized images are never null. For example, if "ti" holds only
            // two entries, image310x175 equals image.
            url = imageFormatTI?.optJSONObject(0)?.getString("url") ?: content.image
            content.image640x360 = url
            url = imageFormatTI?.optJSONObject(1)?.getString("url") ?: content.image
            content.image360x360 = url
            url = imageFormatTI?.optJSONObject(2)?.getString("url") ?: content.image
            content.image310x175 = url
            content.subcategoryPathProperty = ""
            optJSONObject = dataContent.optJSONObject("categories")
            // Category and subcategory both come from the first "ti" entry of "categories", and
            // each falls back to an empty string when that entry is absent.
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
            // Unlike the optString reads around it, getString throws JSONException when "url_web"
            // is absent or null, and that exception leaves this method as declared.
            content.webURL = dataContent.getString("url_web")
            // shortURL has no field of its own in the data and mirrors webURL.
            content.shortURL = content.webURL
            content.cdn = ""
            content.ads = ""
            content.urlWebProperty = ""
            content.addViewURL = ""
            content.categoryPathProperty = ""
        }
        // The built object is returned only when parsedErrorFree is set; otherwise the caller gets
        // null, even after every field above was filled in.
        return if (!parsedErrorFree) {
            null
        } else content
    }

    /**
     * Builds one IngredientsList per array element. Inside an ingredient, a missing or unreadable
     * field becomes an empty string and is logged. A failure at list level, such as an element
     * that is not an object or lacks "ingredients_label" or "ingredients_list", ends the loop and
     * returns only the lists completed before it.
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
                // getJSONArray throws rather than returning null, so a missing key goes to the
                // outer catch and the else branch is not reached.
                if ((jsonArray.get(i) as JSONObject).getJSONArray("ingredients_list") != null) {
                    val ingredientsListJSON = (jsonArray.get(i) as JSONObject).getJSONArray(
                        "ingredients_list"
                    )
                    for (j in 0 until ingredientsListJSON.length()) {
                        val ingredient = Ingredient()
                        // s is reset to an empty string before each key so that a failed read
                        // cannot carry the previous field's value into the next one.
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
                // The list is added only after all its ingredients are read, so a list that fails
                // partway is dropped entirely.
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
     * Each missing key in a paragraph is logged and stored as an empty string. An element that is
     * not a JSONObject makes the cast fail; the outer catch then stops the loop, and the
     * paragraphs built so far are returned.
     */
    fun getArticleParagraphs(jsonArray: JSONArray): List<ArticleParagraph> {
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
     * The fields are read in order inside a single try, so the first missing key leaves it and
     * every later field keeps its default value. Fields read before the failure stay set.
     */
    fun getVideoAlternate(jsonObject: JSONObject): VideoAlternate {
        val alternate = VideoAlternate()
        try {
            alternate.ddgContent = jsonObject.getString("ddg_content")
            alternate.isDdgExternalContent =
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
}
