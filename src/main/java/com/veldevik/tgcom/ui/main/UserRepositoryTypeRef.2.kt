package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.UserRepository
import org.kodein.type.TypeReference

/**
 * Type token for resolving UserRepository through Kodein.
 */
class UserRepositoryTypeRef : TypeReference<UserRepository>()
