/*
 * Plain holder that menu builders fill through the setters and the menu adapter reads through the
 * getters. Every field starts null, and childList nests the same type, so one entry can carry a
 * whole subtree.
 */
package it.mediaset.rtisdk.view.menu.model;

import java.util.List;

/**
 * One entry of the side menu as the menu JSON gives it: its access list, logo, id, label, position,
 * type, and the entries under it (null for a leaf).
 */
public class AppMenuItem {

    private String acl;
    private String logo;
    private String id;
    private String label;
    /**
     * The position stays a string as received; string order puts "10" before "9", so ordering by
     * it needs a numeric parse first.
     */
    private String index;
    private String type;
    private List<AppMenuItem> childList;
    // Neither menu builder reads a key for it, so it stays false and every section gets its row.
    private boolean showItemLabel;

    public String getAcl() { return acl; }
    public void setAcl(String acl) { this.acl = acl; }

    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    /**
     * True when the menu adapter shows only the section's children, not the section row itself.
     */
    public boolean showItemLabel() { return showItemLabel; }

    /**
     * Returns the stored list itself, so changes made through it show in this item.
     */
    public List<AppMenuItem> getChildList() { return childList; }
    public void setChildList(List<AppMenuItem> childList) { this.childList = childList; }
}
