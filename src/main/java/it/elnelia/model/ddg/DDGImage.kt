/*
 * Holds one image entry (path, URL, size, alt text and agency) and flattens it into an Android
 * Parcel and back, as used for launch gallery entries. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGImage() : Parcelable {
    var img_path: String? = ""
    var rwidth: Int? = 0
    var rheight: Int? = 0
    var img_url: String? = ""
    var alt: String? = ""
    var agency: String? = ""

    constructor(parcel: Parcel) : this() {
        img_path = parcel.readString()
        // readValue returns the boxed value that writeValue stored, or null when null was written,
        // so a missing size stays null instead of becoming 0.
        rwidth = parcel.readValue(Int::class.java.classLoader) as? Int
        rheight = parcel.readValue(Int::class.java.classLoader) as? Int
        img_url = parcel.readString()
        alt = parcel.readString()
        agency = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img_path)
        parcel.writeValue(rwidth)
        parcel.writeValue(rheight)
        parcel.writeString(img_url)
        parcel.writeString(alt)
        parcel.writeString(agency)
    }

    companion object CREATOR : Parcelable.Creator<DDGImage> {
        override fun createFromParcel(parcel: Parcel): DDGImage {
            return DDGImage(parcel)
        }

        override fun newArray(size: Int): Array<DDGImage?> {
            return arrayOfNulls(size)
        }
    }
}
