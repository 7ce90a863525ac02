/*
 * Subclassing TypeReference keeps HubViewModel's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.hub.HubViewModel

import org.kodein.type.TypeReference

class HubViewModelTypeRef : TypeReference<HubViewModel>()
