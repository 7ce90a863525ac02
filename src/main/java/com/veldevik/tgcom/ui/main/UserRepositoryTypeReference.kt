/*
 * Kodein TypeReference that captures UserRepository as a reified type token.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.UserRepository
import org.kodein.type.TypeReference

class UserRepositoryTypeReference : TypeReference<UserRepository>()
