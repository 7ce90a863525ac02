/*
 * Pairs a launch with its layout and makes the pair parcelable, nesting each part's own parcel
 * form inside this one; either part may be null.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGItem() : Parcelable {
    var launch:  DDGLaunch?  = null
    var ddg_launch_layout: DDGLaunchLayout? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable must run in the same order that writeToParcel wrote; the class loader
        // lets it find each nested class by the name written alongside it.
        launch  = parcel.readParcelable(DDGLaunch::class.java.classLoader)
        ddg_launch_layout = parcel.readParcelable(DDGLaunchLayout::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(launch, flags)
        parcel.writeParcelable(ddg_launch_layout, flags)
    }

    companion object CREATOR : Parcelable.Creator<DDGItem> {
        override fun createFromParcel(parcel: Parcel): DDGItem {
            return DDGItem(parcel)
        }

        override fun newArray(size: Int): Array<DDGItem?> {
            return arrayOfNulls(size)
        }
    }
}
