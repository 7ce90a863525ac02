package it.elnelia.model.ddg

import android.util.Log
import org.json.JSONException

open class DDGContentBuilder {


    //##########################
    //  Ricetta
    //##########################

    /**
     * Fills a DDGRicettaContent from the recipe data, field by field. A missing key is logged
     * and its field gets an empty value.
     */
    fun buildRicettaContent(): DDGRicettaContent? {
        // A new instance per call, so fields from an earlier build never carry over.
        var instance = DDGRicettaContent()
        try {
            // Only a JSONException from this lookup, or one thrown outside the per-field catches,
            // reaches the outer handler. Every field below catches its own exception and falls
            // back to a default.
            val ricettaDataContent = getRicettaDataContent()
            // When there is no data object, no field is filled and the instance keeps its
            // constructor defaults. Whether it is returned still depends on parsedErrorFree.
            if (ricettaDataContent != null) {
                // Each string field follows the same pattern: read the key, and if it is missing
                // or unreadable, log a warning and store "". One bad field never stops the rest
                // from being parsed.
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

                    // A missing or non-array "ingredients_lists" yields an empty list, not null.
                    // Callers can iterate without a null check.
                    instance.ingredientsLists = try {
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
                // Paragraphs use the literal key "paragraphs" rather than a constant. Like the
                // ingredients, this falls back to an empty list.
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

                    // Unlike the other arrays, there is no null check here. A missing "related"
                    // key lands in the catch and gives an empty list.
                    instance.relatedContentList = try {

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

                // The empty string is the fallback for difficulty. Both difficulty fields below
                // receive the same value.
                val recipe_difficultyDefault = ""
                var recipe_difficulty = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_RECIPE_DIFFICULTY)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_RECIPE_DIFFICULTY))
                    recipe_difficultyDefault
                }
                // The raw and the plain difficulty start out identical. Anything that later
                // transforms recipeDifficulty can still reach the source text through
                // recipeDifficultyRaw.
                instance.recipeDifficultyRaw = recipe_difficulty
                instance.recipeDifficulty = recipe_difficulty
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
                // A missing or non-object "video_alternate" gives a default VideoAlternate, never
                // null. The nested object is parsed by getVideoAlternate.
                instance.videoAlternate= try {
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
                // The tags string is read once and stored in two fields, so both hold the same
                // text, or "" when the key is absent.
                val tags = try {
                    ricettaDataContent.getString (DDG_TAG_DATA_TAGS)
                } catch (e:Exception) {
                    Log.w(TAG, String.format("The key %s is not present", DDG_TAG_DATA_TAGS))
                    ""
                }
                instance.tags = tags

                    instance.tagsObj= tags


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
        // The result depends on the shared flag, not on this call alone. Null is returned whenever
        // parsedErrorFree is false, even if every field above was filled.
        return if (!parsedErrorFree) {
            null
        } else {
            instance
        }
    }


    /**
     * Constants below are the JSON keys read by buildRicettaContent. Some keys are written inline
     * instead, such as "type", "shorturl" and "url_amp".
     */
    companion object {
        private val TAG = DDGContentBuilder::class.java.simpleName


        private val DDG_TAG_DATA_RELATED = "related"


        /**
         * This flag lives in the companion object, so it is shared by every builder instance and
         * every call. A false set by one failed parse stays visible to later builds.
         */
        private var parsedErrorFree = false


        private const val DDG_TAG_DATA_ARGUMENT = "argument"

        private const val DDG_TAG_DATA_KEYWORDS = "keywords"

        private const val DDG_TAG_DATA_INGREDIENTS_LISTS = "ingredients_lists"

        private const val DDG_TAG_DATA_TITLE = "title"

        private const val DDG_TAG_DATA_PUBLICATION_DATE = "publication_date"

        private const val DDG_TAG_DATA_RECIPE_DIFFICULTY = "recipe_difficulty"

        private const val DDG_TAG_DATA_ID = "id"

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

        private const val DDG_TAG_DATA_STATUS = "status"
    }


}
