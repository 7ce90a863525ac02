/*
 * Kodein type token capturing the EventBus type as a private singleton.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.utils.EventBus
import org.kodein.type.TypeReference

private object PlayerManagerSpecialInstanceDefault2 : TypeReference<EventBus>()
