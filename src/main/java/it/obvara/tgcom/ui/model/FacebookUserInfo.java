/*
 * Parcelable pair of strings, a token and an id, carried across a Parcel as a two-element string
 * array.
 */
package it.obvara.tgcom.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class FacebookUserInfo implements Parcelable {

	public FacebookUserInfo() {

	}

    public FacebookUserInfo(String mToken, String mFbId) {
        this.token = mToken;
        this.fbId = mFbId;
    }

    /**
     * Rebuilds instances, or arrays of them, from a Parcel through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public FacebookUserInfo createFromParcel(Parcel source) {
            return new FacebookUserInfo(source);
        }

        public FacebookUserInfo[] newArray(int size) {
            return new FacebookUserInfo[size];
        }
    };
    
    public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getFbId() {
		return fbId;
	}
	public void setFbId(String fbId) {
		this.fbId = fbId;
	}
	private String token;
	private String fbId;
	
	/**
	 * Reads in the order writeToParcel writes, token first and then fbId; the two methods must
	 * change together.
	 */
	public FacebookUserInfo(Parcel parcel) {
		String[] data = new String[2];
		
		parcel.readStringArray(data);
		this.token = data[0];
		this.fbId = data[1];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		parcel.writeStringArray(new String[] {this.token,this.fbId});
	}

}
