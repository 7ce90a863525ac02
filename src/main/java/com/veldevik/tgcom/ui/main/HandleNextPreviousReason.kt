package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// maps each change event to its reason
private fun Flow<PlayRequestChangeEvent>.reasons(): Flow<PlayRequestChangeEvent.Reason> = map { playRequestChangeEvent -> playRequestChangeEvent.reason }
