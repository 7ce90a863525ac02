/*
 * Parcelable gallery entry with an image reference, a caption text and a credits string, built
 * from a DDGImage or from a bare image and description, and parcelled as a three-element string
 * array.
 */
package it.obvara.tgcom.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import it.elnelia.model.ddg.DDGImage;

@SuppressWarnings("unused")
public class ParcelableGallery implements Parcelable {

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public ParcelableGallery createFromParcel(Parcel source) {
			return new ParcelableGallery(source);
		}

		public ParcelableGallery[] newArray(int size) {
			return new ParcelableGallery[size];
		}
	};
	
	String image;
	String text;
	String credits;

	public String getCredits() {
		return credits;
	}

	public String getImage() {
		return image;
	}

	public String getText() {
		return text;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeStringArray(new String[] {this.image,this.text,this.credits});
	}

	/**
	 * Maps the image's img_url, alt and agency onto image, text and credits.
	 */
	public ParcelableGallery(DDGImage ddgImage) {
		this.image = ddgImage.getImg_url();
		this.text = ddgImage.getAlt();
		this.credits = ddgImage.getAgency();
	}
	
	/**
	 * Credits stay null here and travel through the Parcel as null.
	 */
	public ParcelableGallery(String image, String description) {
		this.image = image;
		this.text = description;
	}
	
	/**
	 * Slot order image, text, credits must match writeToParcel.
	 */
	public ParcelableGallery(Parcel parcel) {
		String[] data = new String[3];
		
		parcel.readStringArray(data);
		this.image = data[0];
		this.text = data[1];
		this.credits = data[2];
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
