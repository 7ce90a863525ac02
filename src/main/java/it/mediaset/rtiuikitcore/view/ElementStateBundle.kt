/*
 * Contract for per-element state backed by an Android Bundle. It offers typed getters that take a
 * nullable key and return nullable values, a per-key clear, and typed puts that each carry a
 * notify flag. wrap gives a bundle for another view model.
 */
package it.mediaset.rtiuikitcore.view

import android.os.Bundle
import android.os.Parcelable
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import java.io.Serializable

interface ElementStateBundle {
    val state: Bundle

    fun getBoolean(key: String?): Boolean?
    fun getParcelable(key: String?): Parcelable?
    fun getParcelableArray(key: String?): Array<out Parcelable?>?
    fun getSerializable(key: String?): Serializable?
    fun getInt(key: String?): Int?
    fun getLong(key: String?): Long?
    fun getString(key: String?): String?

    fun clear(key: String)

    /**
     * Every put defaults notify to true. Callers pass false to opt out.
     */
    fun putBoolean(key: String, value: Boolean, notify: Boolean = true)
    fun putParcelable(key: String, value: Parcelable, notify: Boolean = true)
    fun putParcelableArray(key: String, value: Array<out Parcelable>, notify: Boolean = true)
    fun putSerializable(key: String, value: Serializable, notify: Boolean = true)
    fun putInt(key: String, value: Int, notify: Boolean = true)
    fun putLong(key: String, value: Long, notify: Boolean = true)
    fun putString(key: String, value: String, notify: Boolean = true)

    fun wrap(newViewModel: ViewModel): ElementStateBundle

}
