/*
 * Subclassing TypeReference keeps TGComUIKit's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.TGComUIKit

import org.kodein.type.TypeReference

class TGComUIKitTypeRef : TypeReference<TGComUIKit>()
