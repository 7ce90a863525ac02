package it.obvara.tgcom.ui.model.ddg;

import java.util.List;

/**
 * Contains the model for DDGSpaceBox
 */
public class DDGSpaceBox {

    /**
     * subtitle text
     */
    private String subtitle;

    /**
     * subtitle color
     */
    private String subtitleColor;

    /**
     * subtitle link
     */
    private String subtitleLink;

    /**
     * brand logo and id taken from the header
     */
    private String appBrandLogoFromHeader;
    /**
     * The header brand id and logo are kept apart from appBrandId and appBrandLogo below. Setting
     * one pair never changes the other.
     */
    private String appBrandIdFromHeader;

    /**
     * lastModified data
     */
    private String lastModifiedData;

    /**
     * brand id and logo
     */

    private String appBrandId;
    /**
     * Like every String field here, this stays null until its setter is called. Readers must allow
     * for null as well as empty values.
     */
    private String appBrandLogo;

    private String eyelet;

    private String title;

    private String text;

    private String image;

    private String dimension;

    /**
     * This field has two getters, isHighlighted and getHighlighted, and both return the same
     * value. Changing the field affects both.
     */
    private boolean highlighted;

    private String spaceType;

    private String id;

    private String category;

    private String categoryLabel;

    private String subCategory;
    private String subCategoryLabel;

    private String boxLayoutType;

    private String brandNativePost;

    /**
     * Each image size has its own field and setter. Setting one size never fills the others, so
     * any size not supplied stays null.
     */
    private String image644x362;

    private String image828x468;

    private String image1288x724;

    /**
     * This image is separate from image1288x724 and is reached only through the
     * StraordinaryImage1288x724 accessors.
     */
    private String straordinary_image1288x724;

    private String image312x176;

    private String image284x284;

    private String image426x426;

    /**
     * Goes with the "link libero" value of FREE_LINK_TYPE in DDGTags.
     */
    private String linkLiberoURL;

    private String ddgContentID;

    private String ddgContentAmpURL;

    /**
     * link to detail by deep linking
     */
    private String ddgContentURL;

    /**
     * content text
     */
    private String ddgContentText;

    /**
     * content type
     */
    private String ddgContent;

    /**
     * a true value indicates that the content is external
     */
    private boolean ddgExternalContent;

    /**
     * DDG date
     */
    private String ddgDate;

    /**
     * PUBLICATION DDG DATE
     */
    private String publicationDate;
    private String publicationTime;


    /**
     * STATUS
     */
    private String status;
    /**
     * AUTHOR
     */

    private String author;

    /*
    PubbliRedazionale
     */
    private boolean isPubbliredazionale;

    /**
     * related contents
     */
    private List<DDGRelatedContent> relatedList;


    private boolean isCard;
    private boolean isInEvidence;
    private boolean isRealTime;
    private boolean isStraordinary;
    private boolean isSpecial;
    /**
     * The boolean flags default to false, so a box that was never set reads as not card, not in
     * evidence, not real time, and so on.
     */
    private boolean isNative;



    /**
     * position in the main list
     */
    private int position;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getSubtitleLink() {
        return subtitleLink;
    }

    public void setSubtitleLink(String subtitleLink) {
        this.subtitleLink = subtitleLink;
    }

    public String getAppBrandLogoFromHeader() {
        return appBrandLogoFromHeader;
    }

    public void setAppBrandLogoFromHeader(String appBrandLogoFromHeader) {
        this.appBrandLogoFromHeader = appBrandLogoFromHeader;
    }

    public String getAppBrandIdFromHeader() {
        return appBrandIdFromHeader;
    }

    public void setAppBrandIdFromHeader(String appBrandIdFromHeader) {
        this.appBrandIdFromHeader = appBrandIdFromHeader;
    }

    public String getAppBrandId() {
        return appBrandId;
    }

    public void setAppBrandId(String appBrandId) {
        this.appBrandId = appBrandId;
    }

    public String getAppBrandLogo() {
        return appBrandLogo;
    }

    public void setAppBrandLogo(String appBrandLogo) {
        this.appBrandLogo = appBrandLogo;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean isCard) {
        this.isCard = isCard;
    }

    public void setIsInEvidence(boolean isInEvidence) {
        this.isInEvidence = isInEvidence;
    }

    public boolean isInEvidence() {
        return isInEvidence;
    }

    /**
     * The setter's lower-case "r" and the getter name isIsRealTime do not follow the bean naming
     * of the other flags. Tools that pair accessors by name will not treat them as one property.
     */
    public void setIsrealTime(boolean isRealTime) {
        this.isRealTime = isRealTime;
    }

    public boolean isIsRealTime() {
        return isRealTime;
    }

    public void setStraordinary(boolean isStraordinary) {
        this.isStraordinary = isStraordinary;
    }

    public boolean isStraordinary() {
        return isStraordinary;
    }

    public String getBoxLayoutType() {
        return boxLayoutType;
    }

    public void setBoxLayoutType(String boxLayoutType) {
        this.boxLayoutType = boxLayoutType;
    }

    public String getBrandNativePost() {
        return brandNativePost;
    }

    public void setBrandNativePost(String brandNativePost) {
        this.brandNativePost = brandNativePost;
    }

    public String getLinkLiberoURL() {
        return linkLiberoURL;
    }

    public void setLinkLiberoURL(String linkLiberoURL) {
        this.linkLiberoURL = linkLiberoURL;
    }

    public String getDdgContentAmpURL() {
        return ddgContentAmpURL;
    }

    public void setDdgContentAmpURL(String ddgContentAmpURL) {
        this.ddgContentAmpURL = ddgContentAmpURL;
    }

    public String getPublicationTime() {
        return publicationTime;
    }

    public void setPublicationTime(String publicationTime) {
        this.publicationTime = publicationTime;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setIsNative(boolean isNative) {
        this.isNative = isNative;
    }


    /**
     * Returns the same field as getHighlighted.
     */
    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isDdgExternalContent() {
        return ddgExternalContent;
    }

    public List<DDGRelatedContent> getRelatedList() {
        return relatedList;
    }

    public void setRelatedList(List<DDGRelatedContent> relatedList) {
        this.relatedList = relatedList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @return the highlighted flag
     */
    public boolean getHighlighted() {
        return highlighted;
    }

    /**
     * @param highlighted the highlighted flag to set
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return the spaceType
     */
    public String getSpaceType() {
        return spaceType;
    }

    /**
     * @param spaceType the spaceType to set
     */
    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the ddgContent
     */
    public String getDdgContent() {
        return ddgContent;
    }

    /**
     * @param ddgContent the ddgContent to set
     */
    public void setDdgContent(String ddgContent) {
        this.ddgContent = ddgContent;
    }

    public String getDdgContentText() {
        return ddgContentText;
    }

    /**
     * The setter name does not match the getter getDdgContentText, although both use the
     * ddgContentText field.
     */
    public void setDdgTextContent(String ddgContentText) {
        this.ddgContentText = ddgContentText;
    }

    /**
     * @return the ddgExternalContent
     */
    public boolean getDdgExternalContent() {
        return ddgExternalContent;
    }

    /**
     * @param ddgExternalContent the ddgExternalContent to set
     */
    public void setDdgExternalContent(boolean ddgExternalContent) {
        this.ddgExternalContent = ddgExternalContent;
    }

    /**
     * @return the ddgContentID
     */
    public String getDdgContentID() {
        return ddgContentID;
    }

    /**
     * @param ddgContentID the ddgContentID to set
     */
    public void setDdgContentID(String ddgContentID) {
        this.ddgContentID = ddgContentID;
    }

    /**
     * @return the ddgContentURL
     */
    public String getDdgContentURL() {
        return ddgContentURL;
    }

    /**
     * @param ddgContentURL the ddgContentURL to set
     */
    public void setDdgContentURL(String ddgContentURL) {
        this.ddgContentURL = ddgContentURL;
    }


    /**
     * An alias of getRelatedList that returns the same list reference.
     */
    public List<DDGRelatedContent> getRelated() {
        return relatedList;
    }

    /**
     * Replaces the list shared with setRelatedList.
     */
    public void setRelated(List<DDGRelatedContent> relatedList) {

        this.relatedList = relatedList;
    }

    /**
     * @return the ddgDate
     */
    public String getDdgDate() {
        return ddgDate;
    }

    /**
     * @param ddgDate the ddgDate to set
     */
    public void setDdgDate(String ddgDate) {
        this.ddgDate = ddgDate;
    }

    /**
     * @return the eyelet
     */
    public String getEyelet() {
        return eyelet;
    }

    /**
     * @param eyelet the eyelet to set
     */
    public void setEyelet(String eyelet) {
        this.eyelet = eyelet;
    }

    /**
     * @return the image828x468
     */
    public String getImage828x468() {
        return image828x468;
    }

    /**
     * @param image828x468 the image828x468 to set
     */
    public void setImage828x468(String image828x468) {
        this.image828x468 = image828x468;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return the categoryLabel
     */
    public String getCategoryLabel() {
        return categoryLabel;
    }

    /**
     * @param categoryLabel the categoryLabel to set
     */
    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    /**
     * @return the image644x362
     */
    public String getImage644x362() {
        return image644x362;
    }

    /**
     * @param image644x362 the image644x362 to set
     */
    public void setImage644x362(String image644x362) {
        this.image644x362 = image644x362;
    }

    /**
     * @return the image1288x724
     */
    public String getImage1288x724() {
        return image1288x724;
    }

    /**
     * @param image1288x724 the image1288x724 to set
     */
    public void setImage1288x724(String image1288x724) {
        this.image1288x724 = image1288x724;
    }

    public void setStraordinaryImage1288x724(String straordinary_image1288x724) {
        this.straordinary_image1288x724 = straordinary_image1288x724;
    }

    public String getStraordinaryImage1288x724() {
        return straordinary_image1288x724;
    }

    /**
     * @return the image312x176
     */
    public String getImage312x176() {
        return image312x176;
    }

    /**
     * @param image312x176 the image312x176 to set
     */
    public void setImage312x176(String image312x176) {
        this.image312x176 = image312x176;
    }

    /**
     * @return the image284x284
     */
    public String getImage284x284() {
        return image284x284;
    }

    /**
     * @param image284x284 the image284x284 to set
     */
    public void setImage284x284(String image284x284) {
        this.image284x284 = image284x284;
    }

    public String getImage426x426() {
        return image426x426;
    }

    public void setImage426x426(String image426x426) {
        this.image426x426 = image426x426;
    }
    /**
     * @return the status
     */

    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubCategory() {
        return subCategory;
    }

    /**
     * @param subCategory the subCategory to set
     */
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategoryLabel() {
        return subCategoryLabel;
    }

    /**
     * @param subCategoryLabel the subCategoryLabel to set
     */
    public void setSubCategoryLabel(String subCategoryLabel) {
        this.subCategoryLabel = subCategoryLabel;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * @param author the author to set
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @param isPubbliredazionale the pubbliredazionale flag to set
     */
    public void setIsPubbliredazionale(boolean isPubbliredazionale) {
        this.isPubbliredazionale = isPubbliredazionale;
    }

    /**
     * @return the Pubbliredazionale
     */
    public boolean isPubbliredazionale() {
        return isPubbliredazionale;
    }

    public String getLastModifiedData() {
        return lastModifiedData;
    }

    /**
     * @param lastModifiedData the lastModifiedData to set
     */
    public void setLastModifiedData(String lastModifiedData) {
        this.lastModifiedData = lastModifiedData;
    }
}
