/*
 * Subclassing TypeReference keeps PlayerManager's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import org.kodein.type.TypeReference

class PlayerManagerTypeRef : TypeReference<PlayerManager>()
