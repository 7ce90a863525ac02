/*
 * Carries four nullable strings, a category name and label plus a subcategory name and label,
 * across Android parcels. writeToParcel writes them in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGLaunchCategory() : Parcelable {

    var launch_category_name: String?  = ""
    var launch_category_label: String?  = ""
    var launch_subcategory_name: String? = ""
    var launch_subcategory_label: String? = ""

    /**
     * Starts from the empty-string defaults of the primary constructor, then overwrites each
     * field; a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        launch_category_name = parcel.readString()
        launch_category_label = parcel.readString()
        launch_subcategory_name = parcel.readString()
        launch_subcategory_label = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(launch_category_name)
        parcel.writeString(launch_category_label)
        parcel.writeString(launch_subcategory_name)
        parcel.writeString(launch_subcategory_label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DDGLaunchCategory> {
        override fun createFromParcel(parcel: Parcel): DDGLaunchCategory {
            return DDGLaunchCategory(parcel)
        }

        override fun newArray(size: Int): Array<DDGLaunchCategory?> {
            return arrayOfNulls(size)
        }
    }

}
