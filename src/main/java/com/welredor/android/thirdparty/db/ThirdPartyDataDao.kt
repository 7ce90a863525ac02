package com.welredor.android.thirdparty.db

import androidx.room.Dao

/**
 * Stores the third-party data usages until they are reported.
 */
@Dao
abstract class ThirdPartyDataDao
