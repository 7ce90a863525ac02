package it.obvara.tgcom.ui.model.ddg;

import java.util.List;

/**
 * DDGSpaceItem extracts ONLY VALUES of spaces node from specs data model for
 * DDG
 * <p/>
 * Sample object {
 * "id":"hp_evidenza",
 * "argument":"hp",
 * "logo_branded":"",
 * "title":"Home Page",
 * "type":"slider",
 * "status":"published",
 * "show_title":"",
 * "is_branded":false,
 * "boxes":[ DDGSpaceBox ]
 */
public class DDGSpaceItem {

    /**
     * branded url, title, id and logo
     */

    private String urlBranded;
    private String titleAltBranded;
    /**
     * The brand id and logo here belong to the space. Each DDGSpaceBox keeps its own copies, and
     * nothing in this class passes these values to the boxes.
     */
    private String appBrandId;
    private String appBrandLogo;

    private String ddgDate;

    private String id;

    private String argument;

    /**
     * Both logo_branded and appBrandLogo hold a logo. They are separate fields, and setting one
     * does not update the other.
     */
    private String logo_branded;
    private String imageLabel;

    private String title;

    private String type;

    private String status;

    /**
     * The sample in the class comment shows show_title as a string, but the model keeps a boolean.
     * When unset, both flags read false.
     */
    private boolean show_title;

    private boolean is_branded;

    /**
     * Stays null until setSpaceItemBoxList is called. The setter keeps the caller's list without
     * copying it, so later changes to that list show through here.
     */
    private List<DDGSpaceBox> spaceItemBoxList;

    /**
     * lastModified date
     */
    private String lastModifiedDate;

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
     * @return the argument
     */
    public String getArgument() {
        return argument;
    }

    /**
     * @param argument the argument to set
     */
    public void setArgument(String argument) {
        this.argument = argument;
    }

    /**
     * @return the is_branded
     */
    public boolean getIs_branded() {
        return is_branded;
    }

    /**
     * @param is_branded the is_branded to set
     */
    public void setIs_branded(boolean is_branded) {
        this.is_branded = is_branded;
    }

    /**
     * @return the show_title
     */
    public boolean getShow_title() {
        return show_title;
    }

    /**
     * @param show_title the show_title to set
     */
    public void setShow_title(boolean show_title) {
        this.show_title = show_title;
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
     * @return the imageLabel
     */
    public String getImageLabel() {
        return imageLabel;
    }

    /**
     * @param imageLabel the imageLabel to set
     */

    public void setImageLabel(String imageLabel) {
        this.imageLabel = imageLabel;
    }

    /**
     * @return the logo_branded
     */
    public String getLogo_branded() {
        return logo_branded;
    }

    /**
     * @param logo_branded the logo_branded to set
     */
    public void setLogo_branded(String logo_branded) {
        this.logo_branded = logo_branded;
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
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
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

    /**
     * @return the spaceItemBoxList
     */
    public List<DDGSpaceBox> getSpaceItemBoxList() {
        return spaceItemBoxList;
    }

    /**
     * @param spaceItemBoxList the spaceItemBoxList to set
     */
    public void setSpaceItemBoxList(List<DDGSpaceBox> spaceItemBoxList) {
        this.spaceItemBoxList = spaceItemBoxList;
    }

    /**
     * @return the titleAltBranded
     */
    public String getTitleAltBranded() {
        return titleAltBranded;
    }

    /**
     * @param titleAltBranded the titleAltBranded to set
     */
    public void setTitleAltBranded(String titleAltBranded) {
        this.titleAltBranded = titleAltBranded;
    }

    /**
     * @return the urlBranded
     */
    public String getUrlBranded() {
        return urlBranded;
    }

    /**
     * @param urlBranded the urlBranded to set
     */
    public void setUrlBranded(String urlBranded) {
        this.urlBranded = urlBranded;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate the lastModifiedDate to set
     */
    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
