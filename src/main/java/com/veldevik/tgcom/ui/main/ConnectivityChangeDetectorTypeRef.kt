/*
 * Subclassing TypeReference keeps ConnectivityChangeDetector's type readable at runtime for Kodein
 * lookups.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.usecase.ConnectivityChangeDetector

import org.kodein.type.TypeReference

class ConnectivityChangeDetectorTypeRef : TypeReference<ConnectivityChangeDetector>()
