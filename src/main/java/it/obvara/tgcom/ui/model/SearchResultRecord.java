/*
 * Plain data holder for one search hit: every field starts null and changes only through its
 * setter, with no validation or derived values. SearchResultBuilder may fill GUID, creation date,
 * web URL, section, type, eyelet and title; the remaining fields stay null unless other code sets
 * them.
 */
package it.obvara.tgcom.ui.model;

public class SearchResultRecord {

    /**
     * Holds the caller's array itself, not a copy, so later changes to that array show through
     * getSentenceList.
     */
    private String[] sentenceList = null;
    /**
     * For video results this holds the numid value instead of the prjinstid value, as chosen by
     * SearchResultBuilder.parseRecord.
     */
    private String GUID = null;
    private String webURL = null;
    private String creationDate = null;
    private String section = null;
    private String program = null;
    private String type = null;
    private String language = null;
    private String coverage = null;
    private String title = null;
    private String subTitle = null;
    private String thumb = null;
    private String corpusName = null;
    /**
     * Filled from the search response's title key, while the title field holds the response's
     * description key.
     */
    private String eyelet = null;
    private String rights = null;
    private String description = null;

    public SearchResultRecord() {
    }

    public String getGUID() {
        return this.GUID;
    }

    public String getWebURL() {
        return this.webURL;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public String getSection() {
        return this.section;
    }

    public String getProgram() {
        return this.program;
    }

    public String getType() {
        return this.type;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getCoverage() {
        return this.coverage;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getCorpusName() {
        return this.corpusName;
    }

    public String getEyelet() {
        return this.eyelet;
    }

    public String getRights() {
        return this.rights;
    }

    /**
     * Reads the value stored by setDescription, under this spelling.
     */
    public String getdescription() {
        return this.description;
    }

    public String[] getSentenceList() {
        return this.sentenceList;
    }

    public void setSentenceList(String[] items) {
        this.sentenceList = items;
    }

    public void setGUID(String value) {
        this.GUID = value;
    }

    public void setWebURL(String value) {
        this.webURL = value;
    }

    public void setCreationDate(String value) {
        this.creationDate = value;
    }

    public void setSection(String value) {
        this.section = value;
    }

    public void setProgram(String value) {
        this.program = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public void setCoverage(String value) {
        this.coverage = value;
    }

    public void setRights(String value) {
        this.rights = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setSubTitle(String value) {
        this.subTitle = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setEyelet(String value) {
        this.eyelet = value;
    }

    public void setThumb(String value) {
        this.thumb = value;
    }

    public void setCorpusName(String value) {
        this.corpusName = value;
    }
}
