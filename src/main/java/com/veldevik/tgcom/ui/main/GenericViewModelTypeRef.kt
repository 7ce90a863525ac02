/*
 * Subclassing TypeReference keeps GenericViewModel's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.generic.GenericViewModel

import org.kodein.type.TypeReference

class GenericViewModelTypeRef : TypeReference<GenericViewModel>()
