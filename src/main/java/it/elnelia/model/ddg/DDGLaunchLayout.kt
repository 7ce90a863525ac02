/*
 * Carries eight Boolean? flags and four strings across Android parcels. The flags go through
 * writeValue/readValue, which keep null apart from false, while the strings use
 * writeString/readString. The Parcel constructor, reached through CREATOR, must read fields in
 * exactly the order writeToParcel writes them, since a parcel holds no field names.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGLaunchLayout() : Parcelable {
    /**
     * This is the only flag that defaults to null rather than false, so a fresh instance parcels a
     * null here.
     */
    var real_time: Boolean? = null
    var subtitle_color: String? = ""
    var _highlighted: Boolean? = false
    var inevidence: Boolean? = false
    var straordinary: Boolean? = false
    var _dimension: String? = ""
    var card: Boolean? = false
    var launch_type: String = ""
    var special: Boolean? = false
    var apertura: Boolean? = false
    var autoplay: Boolean? = false
    var where_to_play: String = ""

    constructor(parcel: Parcel) : this() {
        // readValue returns the boxed Boolean or null, and the safe cast yields null for any other
        // value instead of throwing.
        real_time = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        subtitle_color = parcel.readString()
        _highlighted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        inevidence = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        straordinary = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        _dimension = parcel.readString()
        card = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // launch_type and where_to_play are non-null, so reading a null string here throws
        // NullPointerException and the object is not rebuilt.
        launch_type = parcel.readString()!!
        special = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        apertura = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        autoplay = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        where_to_play = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(real_time)
        parcel.writeString(subtitle_color)
        parcel.writeValue(_highlighted)
        parcel.writeValue(inevidence)
        parcel.writeValue(straordinary)
        parcel.writeString(_dimension)
        parcel.writeValue(card)
        parcel.writeString(launch_type)
        parcel.writeValue(special)
        parcel.writeValue(apertura)
        parcel.writeValue(autoplay)
        parcel.writeString(where_to_play)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DDGLaunchLayout> {
        override fun createFromParcel(parcel: Parcel): DDGLaunchLayout {
            return DDGLaunchLayout(parcel)
        }

        override fun newArray(size: Int): Array<DDGLaunchLayout?> {
            return arrayOfNulls(size)
        }
    }

}
