/*
 * Gives Kodein a concrete generic type token for PollRepository lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.PollRepository
import org.kodein.type.TypeReference

class PollRepositoryTypeRef : TypeReference<PollRepository>()
