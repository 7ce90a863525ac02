/*
 * Recipe content model that extends DDGArticleContent with timings, origin, difficulty, URLs,
 * author, categories, ingredient lists, image variants and a video alternate. Every member is a
 * plain accessor except setRecipeDifficulty, which maps a text label onto the RecipeDifficulty
 * enum. Type and title are overridden to use fields declared here, so calls made through a
 * DDGArticleContent reference read and write these fields.
 */
package it.obvara.tgcom.ui.model.ddg;

import it.elnelia.model.ddg.DDGArticleContent;
import it.elnelia.model.ddg.IngredientsList;
import it.elnelia.model.ddg.VideoAlternate;
import java.util.List;

public class DDGRicettaContent extends DDGArticleContent {
    /**
     * Difficulty levels produced by setRecipeDifficulty; NONE is used for any label that matches
     * none of the other three.
     */
    public static enum RecipeDifficulty {

        FACILE, MEDIA, DIFFICILE , NONE
    };
    
    private static final String TAG = "DDGRicettaContent";
    private String recipePreparationTime;
    private String recipeCookingTime;
    private String recipeCountry;
    private String recipeRegion;
    /**
     * Holds the label exactly as given. It is independent of recipeDifficulty, so setting one does
     * not update the other.
     */
    private String recipeDifficultyRaw;
    /**
     * Null until setRecipeDifficulty is called.
     */
    private RecipeDifficulty recipeDifficulty;
    private String urlWeb;
    private String shorturl;
    private String author;
    private String recipeCategory;
    private String subcategoryPath;
    private String articleType;
    private String recipeCuriosity;
    private String categoryPath;
    private String title;
    private String type;
    private String ingredientsHeader;
    private String ingredientsFooter;
    /**
     * Each image field holds one size variant and is set independently; nothing in this class
     * chooses between them.
     */
    private String image284x284;
    private String image426x426;
    private String image312x176;
    private String amphtml;
    /**
     * Null until set. The setter stores the given list itself, so changes made to it afterwards
     * remain visible through the getter.
     */
    private List<IngredientsList> ingredientsLists = null;
    /**
     * This class only stores the reference it is given and reads nothing from it.
     */
    private VideoAlternate videoAlternate;

    public List<IngredientsList> getIngredientsLists() {
        return ingredientsLists;
    }

    public void setIngredientsLists(List<IngredientsList> ingredientsLists) {
        this.ingredientsLists = ingredientsLists;
    }

    /**
     * Overrides the superclass accessor to return this class's own field, which starts null.
     */
    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipeCountry() {
        return recipeCountry;
    }

    public void setRecipeCountry(String recipeCountry) {
        this.recipeCountry = recipeCountry;
    }

    public String getRecipeDifficultyRaw() {
        return recipeDifficultyRaw;
    }

    /**
     * Stores the label only and does not derive the enum value.
     */
    public void setRecipeDifficultyRaw(String recipeDifficulty) {
        this.recipeDifficultyRaw = recipeDifficulty;
    }

    public String getImage312x176() {
        return image312x176;
    }

    public void setImage312x176(String image312x176) {
        this.image312x176 = image312x176;
    }

    public String getSubcategoryPath() {
        return subcategoryPath;
    }

    public void setSubcategoryPath(String subcategoryPath) {
        this.subcategoryPath = subcategoryPath;
    }

    public String getRecipeCategory() {
        return recipeCategory;
    }

    public void setRecipeCategory(String recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getUrlWeb() {
        return urlWeb;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    public String getShorturl() {
        return shorturl;
    }

    public void setShorturl(String shortURL) {
        this.shorturl = shortURL;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRecipePreparationTime() {
        return recipePreparationTime;
    }

    public void setRecipePreparationTime(String recipePreparationTime) {
        this.recipePreparationTime = recipePreparationTime;
    }

    public VideoAlternate getVideoAlternate() {
        return videoAlternate;
    }

    public void setVideoAlternate(VideoAlternate videoAlternate) {
        this.videoAlternate = videoAlternate;
    }

    public String getRecipeCuriosity() {
        return recipeCuriosity;
    }

    public void setRecipeCuriosity(String recipeCuriosity) {
        this.recipeCuriosity = recipeCuriosity;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public String getIngredientsHeader() {
        return ingredientsHeader;
    }

    public void setIngredientsHeader(String ingredientsHeader) {
        this.ingredientsHeader = ingredientsHeader;
    }

    public String getAmphtml() {
        return amphtml;
    }

    public void setAmphtml(String amphtml) {
        this.amphtml = amphtml;
    }

    public String getRecipeRegion() {
        return recipeRegion;
    }

    public void setRecipeRegion(String recipeRegion) {
        this.recipeRegion = recipeRegion;
    }

    public String getIngredientsFooter() {
        return ingredientsFooter;
    }

    public void setIngredientsFooter(String ingredientsFooter) {
        this.ingredientsFooter = ingredientsFooter;
    }

    public String getRecipeCookingTime() {
        return recipeCookingTime;
    }

    public void setRecipeCookingTime(String recipeCookingTime) {
        this.recipeCookingTime = recipeCookingTime;
    }

    public String getImage284x284() {
        return image284x284;
    }

    public void setImage284x284(String image284x284) {
        this.image284x284 = image284x284;
    }

    public String getImage426x426() {
        return image426x426;
    }

    public void setImage426x426(String image426x426) {
        this.image426x426 = image426x426;
    }

    public RecipeDifficulty getRecipeDifficulty() {
        return recipeDifficulty;
    }

    /**
     * Compares the lower-cased label with the strings facile, media and difficile, so Media or
     * MEDIA both give MEDIA, and an unknown label such as easy gives NONE. A null argument throws
     * NullPointerException from toLowerCase. The raw label is not kept here;
     * setRecipeDifficultyRaw stores it.
     */
    public void setRecipeDifficulty(String recipeDifficulty) {
        if(recipeDifficulty.toLowerCase().equals("facile")){
            this.recipeDifficulty = RecipeDifficulty.FACILE;
        }else if(recipeDifficulty.toLowerCase().equals("media")){
            this.recipeDifficulty = RecipeDifficulty.MEDIA;
        }else if(recipeDifficulty.toLowerCase().equals("difficile")){
            this.recipeDifficulty = RecipeDifficulty.DIFFICILE;
        }else{
            this.recipeDifficulty = RecipeDifficulty.NONE;
        }
    }
}
