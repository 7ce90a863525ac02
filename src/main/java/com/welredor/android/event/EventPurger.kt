package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider

/**
 * Purges the stored events ([eventDao]) with respect to the current user ([userIdProvider]).
 * Only DaggerSdkComponent (EventPurger_Factory) builds it; the purging steps are not in this tree.
 */
class EventPurger(
    val userIdProvider: UserIdProvider,
    val eventDao: EventDao,
)
