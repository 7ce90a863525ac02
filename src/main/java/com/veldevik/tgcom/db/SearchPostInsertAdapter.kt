package com.veldevik.tgcom.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.veldevik.tgcom.vo.DbSearchPost

class SearchPostInsertAdapter : EntityInsertAdapter<DbSearchPost>() {
    override fun createQuery(): String {
        // OR REPLACE means a row with an existing id overwrites the stored row instead of failing
        // on the primary key.
        return "INSERT OR REPLACE INTO `search_post` (`id`,`title`,`creation_date`,`link`,`query_search`) VALUES (?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: DbSearchPost) {
        statement.Q(1, null)
        statement.Q(2, null)
        throw NullPointerException()
    }
}
