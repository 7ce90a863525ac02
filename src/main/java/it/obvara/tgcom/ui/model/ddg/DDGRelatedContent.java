/*
 * Mutable bean for one related content item, holding an image, title, type, id, URLs, an
 * external-content flag and a related category; it only stores and returns values, with no checks
 * or conversions.
 */
package it.obvara.tgcom.ui.model.ddg;

public class DDGRelatedContent {

    private String image;
    private String title;
    private String type;
    private String ddgContent;
    /**
     * Defaults to false until setDdgExternalContent is called.
     */
    private boolean ddgExternalContent;
    private String id;
    private String ddgURL;
    private String freeLinkURL;
    private String relatedCategory;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDdgContent() {
        return ddgContent;
    }

    public void setDdgContent(String ddgContent) {
        this.ddgContent = ddgContent;
    }

    public boolean isDdgExternalContent() {
        return ddgExternalContent;
    }

    public void setDdgExternalContent(boolean ddgExternalContent) {
        this.ddgExternalContent = ddgExternalContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDdgURL() {
        return ddgURL;
    }

    public void setDdgURL(String ddgURL) {
        this.ddgURL = ddgURL;
    }

    /**
     * Returns the value stored by setFreeLinkURL; callers must use this spelling of the getter's
     * name.
     */
    public String getFreeeLinkURL() {
        return freeLinkURL;
    }

    public void setFreeLinkURL(String freeLinkURL) {
        this.freeLinkURL = freeLinkURL;
    }

    /**
     * Questa propriet&agrave; mantiene la categoria di riferimento.
     */
    public String getRelatedCategory() {
        return relatedCategory;
    }

    /**
     * Questa propriet&agrave; mantiene la categoria di riferimento.
     */
    public void setRelatedCategory(String value) {
        this.relatedCategory = value;
    }
}
