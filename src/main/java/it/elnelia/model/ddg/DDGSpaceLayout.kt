/*
 * Carries a space's layout settings as a Parcelable, writing show_title and then space_type, and
 * reading them back in that order.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

/**
 * Layout settings of a space: title visibility and space type
 */
class DDGSpaceLayout() : Parcelable {
	var show_title: Boolean? = false
	var space_type: String? = ""

	constructor(parcel: Parcel) : this() {
		// Parcel.writeValue stores a type tag with the value, so a null show_title comes back
		// null, and the as? cast gives null for anything that is not a Boolean.
		show_title = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		space_type = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(show_title)
		parcel.writeString(space_type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DDGSpaceLayout> {
		override fun createFromParcel(parcel: Parcel): DDGSpaceLayout {
			return DDGSpaceLayout(parcel)
		}

		override fun newArray(size: Int): Array<DDGSpaceLayout?> {
			return arrayOfNulls(size)
		}
	}
}
