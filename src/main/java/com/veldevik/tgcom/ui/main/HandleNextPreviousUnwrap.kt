package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// emits the value of each result, rethrowing the failure of a failed one
private fun Flow<Result<PlayRequestChangeEvent>>.unwrapResults(): Flow<PlayRequestChangeEvent> = map { result -> result.getOrThrow() }
