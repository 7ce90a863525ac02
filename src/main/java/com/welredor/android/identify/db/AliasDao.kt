package com.welredor.android.identify.db

import androidx.room.Dao

/**
 * Stores the user's aliases until they are published or expire.
 */
@Dao
abstract class AliasDao
