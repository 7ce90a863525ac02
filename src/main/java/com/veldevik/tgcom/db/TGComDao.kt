/*
 * Room data access interface for the database; it declares no queries.
 */
package com.veldevik.tgcom.db

import androidx.room.Dao

@Dao
interface TGComDao
