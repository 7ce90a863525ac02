/*
 * Kodein TypeReference that captures Context as a reified type token.
 */
package com.veldevik.tgcom.ui.main

import android.content.Context
import org.kodein.type.TypeReference

class ContextTypeReference : TypeReference<Context>()
