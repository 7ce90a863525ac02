/*
 * Binds one search post to Room's insert-or-replace statement for search_post, filling one
 * positional parameter per column in column order.
 */
package com.veldevik.tgcom.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.veldevik.tgcom.vo.DbSearchPost

class SearchPostInsertAdapter : EntityInsertAdapter<DbSearchPost>() {
    override fun createQuery(): String {
        // Because id is the table's primary key, inserting a post with an existing id replaces the
        // stored row.
        return "INSERT OR REPLACE INTO `search_post` (`id`,`title`,`creation_date`,`link`,`query_search`) VALUES (?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: DbSearchPost) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        // The date is stored as epoch milliseconds.
        statement.bindLong(3, entity.creationDate.time)
        val link = entity.link
        if (link == null) statement.bindNull(4) else statement.bindText(4, link)
        statement.bindText(5, entity.query)
    }
}
