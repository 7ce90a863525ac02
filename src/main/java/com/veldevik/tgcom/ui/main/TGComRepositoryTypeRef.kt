/*
 * Gives Kodein a concrete generic type token for TGComRepository lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.TGComRepository
import org.kodein.type.TypeReference

class TGComRepositoryTypeRef : TypeReference<TGComRepository>()
