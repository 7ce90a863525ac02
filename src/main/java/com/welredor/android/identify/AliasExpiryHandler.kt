/*
 * Holds an alias DAO, a logger and an injected clock that returns the current time as a Long.
 */
package com.welredor.android.identify

import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger

class AliasExpiryHandler(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long
)
