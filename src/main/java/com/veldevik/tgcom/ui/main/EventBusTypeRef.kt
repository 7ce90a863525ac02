/*
 * Gives Kodein a concrete generic type token for EventBus lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.utils.EventBus
import org.kodein.type.TypeReference

class EventBusTypeRef : TypeReference<EventBus>()
