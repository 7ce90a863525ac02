/*
 * Pages search posts out of Room using limit and offset queries.
 */
package com.veldevik.tgcom.db

import androidx.room.paging.LimitOffsetDataSource

import com.veldevik.tgcom.vo.DbSearchPost

class SearchPostsLimitOffsetDataSource : LimitOffsetDataSource<DbSearchPost>()
