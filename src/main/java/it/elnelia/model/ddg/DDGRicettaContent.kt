/*
 * Recipe data layered on the inherited article content, kept mostly as nullable strings that start
 * null. Difficulty is held twice: as raw text and as an enum. The enum can only be set through
 * setRecipeDifficulty, and assigning recipeDifficultyRaw does not update it.
 */
package it.elnelia.model.ddg

class DDGRicettaContent : DDGArticleContent() {
    enum class RecipeDifficulty {
        FACILE, MEDIA, DIFFICILE, NONE
    }

    var ingredientsLists: List<IngredientsList>? = null
    var recipeCountry: String? = null
    var recipeDifficultyRaw: String? = null
    /**
     * Stays null until setRecipeDifficulty runs. After that it is never null, because every input
     * maps to some constant.
     */
    var recipeDifficulty: RecipeDifficulty? = null
        private set
    var image312x176: String? = null
    var subcategoryPath: String? = null
    var recipeCategory: String? = null
    var articleType: String? = null
    var urlWeb: String? = null
    var shorturl: String? = null
    var author: String? = null
    var recipePreparationTime: String? = null
    var videoAlternate: VideoAlternate? = null
    var recipeCuriosity: String? = null
    var categoryPath: String? = null
    var ingredientsHeader: String? = null
    var amphtml: String? = null
    var recipeRegion: String? = null
    var ingredientsFooter: String? = null
    var recipeCookingTime: String? = null
    var image284x284: String? = null
    var image426x426: String? = null

    /**
     * Lowercases the input and compares it to three literals, so "Media" gives MEDIA, while
     * "medium" or "" give NONE. Spaces are not trimmed, so " facile" also gives NONE.
     */
    fun setRecipeDifficulty(recipeDifficulty: String) {
        if (recipeDifficulty.lowercase() == "facile")
            this.recipeDifficulty = RecipeDifficulty.FACILE
        else if (recipeDifficulty.lowercase() == "media")
            this.recipeDifficulty = RecipeDifficulty.MEDIA
        else if (recipeDifficulty.lowercase() == "difficile")
            this.recipeDifficulty = RecipeDifficulty.DIFFICILE
        else
            this.recipeDifficulty = RecipeDifficulty.NONE
    }

    companion object {
        private val TAG = "DDGRicettaContent"
    }

}
