package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import kotlinx.coroutines.runBlocking

/**
 * Blocking variant of [requestForPlaySuspend].
 */
fun PlayerManager.requestForPlay(request: PlayerViewRequest, referenceType: ReferenceType?, pageHost: PageHost?) = runBlocking { this@requestForPlay.requestForPlaySuspend(request, referenceType, pageHost) }
