/*
 * Carries one launch (titles, texts, links, dates, brand, category, tab category and an image
 * gallery) and flattens it into an Android Parcel so a launch can be passed between components.
 * The Parcel constructor reads values back strictly in the order that writeToParcel writes them,
 * and that order differs from the declaration order, so a new field must go at the same position
 * in both. Nested brand, category and gallery entries are parcelled through their own Parcelable
 * code.
 */
package it.elnelia.model.ddg

import android.os.Parcel
import android.os.Parcelable

class DDGLaunch() : Parcelable {
    var launch_brand: DDGLaunchBrand? = null
    var launch_subtitle: String? = ""
    var launch_type_content: String? = ""
    var launch_eyelet: String? = ""
    var ddg_project: String? = ""
    var launch_subtitle_link: String? = ""
    var launch_text: String? = ""
    var launch_title: String? = ""
    var article_type: String? = ""
    var ddg_externalContent = false
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field or the next three, so
     * after a round trip through a parcel all four hold null.
     */
    var launch_horizontal_image: DDGLaunchHorizontalImageContent? = null
    var launch_vertical_image: DDGLaunchVerticalImageContent? = null
    var launch_squared_image: DDGLaunchSquaredImageContent? = null
    var category: DDGCategory? = null
    var ddg_detail: Boolean? = false
    var ddg_launch_id: String? = ""
    var ddg_url: String? = ""
    var ddg_date: String? = ""
    var target_url: String? = ""
    var url_amp: String = ""
    var launch_category: DDGLaunchCategory? = null
    var launch_publication_time: String? = ""
    var ddg_description: String? = null
    var gallery:  ArrayList<DDGImage>?  = null
    var guid: String? = ""
    var call_sign: String? = ""
    var launch_tab_category: String? = ""
    var launch_author: String? = ""
    var status: String? = ""
    var url_web: String? = ""
    var title: String = ""

    constructor(parcel: Parcel) : this() {
        launch_subtitle = parcel.readString()
        launch_type_content = parcel.readString()
        launch_eyelet = parcel.readString()
        ddg_project = parcel.readString()
        launch_subtitle_link = parcel.readString()
        launch_text = parcel.readString()
        launch_title = parcel.readString()
        article_type = parcel.readString()
        // Stored as a single byte, 1 for true and 0 for false, matching writeByte below; any
        // nonzero byte reads back as true.
        ddg_externalContent = parcel.readByte() != 0.toByte()
        // readValue with the boxed type keeps a null flag null instead of forcing it to false.
        ddg_detail = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        ddg_launch_id = parcel.readString()
        ddg_url = parcel.readString()
        ddg_date = parcel.readString()
        target_url = parcel.readString()
        // orEmpty satisfies the non-null type of this field if readString yields null.
        url_amp = parcel.readString().orEmpty()
        launch_brand = parcel.readParcelable(DDGLaunchBrand::class.java.classLoader)
        launch_category = parcel.readParcelable(DDGLaunchCategory::class.java.classLoader)
        launch_publication_time = parcel.readString()
        ddg_description = parcel.readString()
        // readArrayList rebuilds each element with the DDGImage class loader and returns null when
        // writeList was given null; its result is untyped, so the cast assumes every element is a
        // DDGImage.
        gallery = parcel.readArrayList(DDGImage::class.java.classLoader) as ArrayList<DDGImage>?
        guid = parcel.readString()
        call_sign = parcel.readString()
        launch_tab_category = parcel.readString()
        launch_author = parcel.readString()
        status = parcel.readString()
        url_web = parcel.readString()
        title = parcel.readString().orEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(launch_subtitle)
        parcel.writeString(launch_type_content)
        parcel.writeString(launch_eyelet)
        parcel.writeString(ddg_project)
        parcel.writeString(launch_subtitle_link)
        parcel.writeString(launch_text)
        parcel.writeString(launch_title)
        parcel.writeString(article_type)
        parcel.writeByte(if (ddg_externalContent) 1 else 0)
        parcel.writeValue(ddg_detail)
        parcel.writeString(ddg_launch_id)
        parcel.writeString(ddg_url)
        parcel.writeString(ddg_date)
        parcel.writeString(target_url)
        parcel.writeString(url_amp)
        parcel.writeParcelable(launch_brand, flags)
        parcel.writeParcelable(launch_category, flags)
        parcel.writeString(launch_publication_time)
        parcel.writeString(ddg_description)
        // writeList writes the size, or -1 for a null list, then each element through writeValue,
        // which for a DDGImage also records its class name.
        parcel.writeList(gallery)
        parcel.writeString(guid)
        parcel.writeString(call_sign)
        parcel.writeString(launch_tab_category)
        parcel.writeString(launch_author)
        parcel.writeString(status)
        parcel.writeString(url_web)
        parcel.writeString(title)
    }

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field; createFromParcel
     * hands off to the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<DDGLaunch> {
        override fun createFromParcel(parcel: Parcel): DDGLaunch {
            return DDGLaunch(parcel)
        }

        override fun newArray(size: Int): Array<DDGLaunch?> {
            return arrayOfNulls(size)
        }
    }
}
