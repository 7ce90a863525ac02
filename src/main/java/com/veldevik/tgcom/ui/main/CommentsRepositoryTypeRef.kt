/*
 * Gives Kodein a concrete generic type token for CommentsRepository lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.CommentsRepository
import org.kodein.type.TypeReference

class CommentsRepositoryTypeRef : TypeReference<CommentsRepository>()
