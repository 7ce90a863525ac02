/*
 * Subclassing TypeReference lets Kodein read MainActivity as the generic type at runtime.
 */
package com.veldevik.tgcom.ui.main

import org.kodein.type.TypeReference

internal class MainActivityProviderTypeReference : TypeReference<MainActivity>()
