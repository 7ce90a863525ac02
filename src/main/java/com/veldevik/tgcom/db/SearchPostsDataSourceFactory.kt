/*
 * Declares a paging data source factory for search posts, keyed by Int position.
 */
package com.veldevik.tgcom.db

import androidx.paging.DataSource

import com.veldevik.tgcom.vo.DbSearchPost

class SearchPostsDataSourceFactory : DataSource.Factory<Int, DbSearchPost>() {
    override fun create(): DataSource<Int, DbSearchPost> {
        throw NullPointerException()
    }
}
