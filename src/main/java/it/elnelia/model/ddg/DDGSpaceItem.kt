/*
 * Holds one space item's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence, so the two must change together.
 * spaceItemBoxList is neither written nor read, so an item rebuilt from a parcel has it null.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGSpaceItem() : Parcelable {
	var id: String? = null
	var argument: String? = null
	var is_branded: Boolean = false
	var show_title: Boolean = false
	var spaceItemBoxList: List<DDGSpaceBox>? = null
	var ddgDate: String? = null
	var imageLabel: String? = null
	var logo_branded: String? = null
	var title: String? = null
	var type: String? = null

	var status: String? = null
	var urlBranded: String? = null
	var titleAltBranded: String? = null

	var appBrandId: String? = null
	var appBrandLogo: String? = null

	var lastModifiedData: String? = null

	/**
	 * Reads must follow writeToParcel's order exactly; adding a field to one method but not the
	 * other shifts every later value into the wrong property.
	 */
	constructor(parcel: Parcel) : this() {
		id = parcel.readString()
		argument = parcel.readString()
		// Booleans travel as a single byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		is_branded = parcel.readByte() != 0.toByte()
		show_title = parcel.readByte() != 0.toByte()
		ddgDate = parcel.readString()
		imageLabel = parcel.readString()
		logo_branded = parcel.readString()
		title = parcel.readString()
		type = parcel.readString()
		status = parcel.readString()
		urlBranded = parcel.readString()
		titleAltBranded = parcel.readString()
		appBrandId = parcel.readString()
		appBrandLogo = parcel.readString()
		lastModifiedData = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(argument)
		parcel.writeByte(if (is_branded) 1 else 0)
		parcel.writeByte(if (show_title) 1 else 0)
		parcel.writeString(ddgDate)
		parcel.writeString(imageLabel)
		parcel.writeString(logo_branded)
		parcel.writeString(title)
		parcel.writeString(type)
		parcel.writeString(status)
		parcel.writeString(urlBranded)
		parcel.writeString(titleAltBranded)

		parcel.writeString(appBrandId)
		parcel.writeString(appBrandLogo)
		parcel.writeString(lastModifiedData)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DDGSpaceItem> {
		override fun createFromParcel(parcel: Parcel): DDGSpaceItem {
			return DDGSpaceItem(parcel)
		}

		override fun newArray(size: Int): Array<DDGSpaceItem?> {
			return arrayOfNulls(size)
		}
	}


}
