/*
 * Room entity for a stored search result, keyed by id and tagged with its query string.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.recyclerview.widget.DiffUtil
import java.util.Date

@Entity
data class DbSearchPost(
    @PrimaryKey @NonNull val id: String,
    val title: String,
    val creationDate: Date,
    val link: String?,
    val query: String
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DbSearchPost>() {
            // Items match by id alone, so a changed title keeps the same row.
            override fun areItemsTheSame(oldItem: DbSearchPost, newItem: DbSearchPost) = oldItem.id == newItem.id

            // Data-class equality compares all five fields, date and query included.
            override fun areContentsTheSame(oldItem: DbSearchPost, newItem: DbSearchPost) = oldItem == newItem

        }
    }
}
