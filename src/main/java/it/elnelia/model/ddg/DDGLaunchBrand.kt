/*
 * Holds a brand's name, logo, id and target URL and parcels them as four strings, which are read
 * back in the same order they are written.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGLaunchBrand() : Parcelable {
    var brand_name: String? = ""
    var brand_logo: String? = ""
    var launch_brand_id: String? = ""
    var targeturl: String? = ""

    constructor(parcel: Parcel) : this() {
        brand_name = parcel.readString()
        brand_logo = parcel.readString()
        launch_brand_id = parcel.readString()
        targeturl = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so an unset brand field
        // survives the round trip as null.
        parcel.writeString(brand_name)
        parcel.writeString(brand_logo)
        parcel.writeString(launch_brand_id)
        parcel.writeString(targeturl)
    }

    companion object CREATOR : Parcelable.Creator<DDGLaunchBrand> {
        override fun createFromParcel(parcel: Parcel): DDGLaunchBrand {
            return DDGLaunchBrand(parcel)
        }

        override fun newArray(size: Int): Array<DDGLaunchBrand?> {
            return arrayOfNulls(size)
        }
    }
}
