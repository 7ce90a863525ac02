/*
 * Parcelable record of six strings for a section: index, label, id, acl, type and image logo. It
 * crosses a Parcel as one string array, written by writeToParcel and read back by the Parcel
 * constructor through CREATOR.
 */
package it.obvara.tgcom.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class AppSectionItem implements Parcelable {

    private String index;
    private String label;
    private String id;
    private String acl;
    private String type;
    private String imgLogo;

    public AppSectionItem() {
    }

    public AppSectionItem(String index, String label, String id, String acl, String type, String imgLogo) {
        this.index = index;
        this.label = label;
        this.id = id;
        this.acl = acl;
        this.type = type;
        this.imgLogo = imgLogo;
    }

    /**
     * Lets Android rebuild single instances, and arrays of them, from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        public AppSectionItem createFromParcel(Parcel source) {
            return new AppSectionItem(source);
        }

        public AppSectionItem[] newArray(int size) {
            return new AppSectionItem[size];
        }
    };

    /**
     * Slot order must match writeToParcel exactly: index, label, id, acl, type, imgLogo; swapping
     * two slots on one side silently swaps those fields on the other.
     */
    public AppSectionItem(Parcel parcel) {
        String[] data = new String[6];
        parcel.readStringArray(data);

        this.index = data[0];
        this.label = data[1];
        this.id = data[2];
        this.acl = data[3];
        this.type = data[4];
        this.imgLogo = data[5];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null fields go into the array as they are and come back as null.
        parcel.writeStringArray(new String[]{this.index, this.label, this.id, this.acl, this.type, this.imgLogo});
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcl() {
        return acl;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImglogo(String imgLogo) {
        this.imgLogo = imgLogo;
    }
}
