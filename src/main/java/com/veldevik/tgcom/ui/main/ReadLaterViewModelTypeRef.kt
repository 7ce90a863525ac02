/*
 * Subclassing TypeReference keeps ReadLaterViewModel's type readable at runtime for Kodein
 * lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel

import org.kodein.type.TypeReference

class ReadLaterViewModelTypeRef : TypeReference<ReadLaterViewModel>()
