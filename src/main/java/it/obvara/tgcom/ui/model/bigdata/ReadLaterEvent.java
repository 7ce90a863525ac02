/*
 * Mutable bean with a getter and setter per field. Nothing here builds evtKey from type and id, so
 * the "type#id" form holds only if the code that fills the bean sets it that way.
 */
package it.obvara.tgcom.ui.model.bigdata;

/**
 * One content saved to read later, as ReadLaterEventBuilder reads it from the stored JSON; the
 * event key is "type#id".
 */
public class ReadLaterEvent {

    private String evtKey;
    /**
     * A new instance starts unread (false) until setReaded(true) is called.
     */
    private boolean readed;
    private String title;
    private String type;
    private String id;
    private String category;
    private String subcategory;
    /**
     * ddgUrl and image are kept as text exactly as stored; no URL is checked or parsed here.
     */
    private String ddgUrl;
    private String image;

    public String getEvtKey() { return evtKey; }
    public void setEvtKey(String evtKey) { this.evtKey = evtKey; }

    public boolean isReaded() { return readed; }
    public void setReaded(boolean readed) { this.readed = readed; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }

    public String getSubcategory() { return subcategory; }
    public void setSubcategory(String subcategory) { this.subcategory = subcategory; }

    public String getDdgUrl() { return ddgUrl; }
    public void setDdgUrl(String ddgUrl) { this.ddgUrl = ddgUrl; }

    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
