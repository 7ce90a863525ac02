package com.veldevik.tgcom.utils

import androidx.lifecycle.MutableLiveData

/**
 * Holds an id with an optional title and observable list of items; both may be null.
 */
data class DatePicker(
    val id: String,
    val dateTitle: String? = null,
    val datePicker: MutableLiveData<MutableList<DatePickerItem>>? = null,
)

/**
 * One entry of a [DatePicker] list; the list's users read no member of it.
 */
class DatePickerItem
