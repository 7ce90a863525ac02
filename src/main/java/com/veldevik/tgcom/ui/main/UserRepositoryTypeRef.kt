/*
 * Subclassing TypeReference keeps UserRepository's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.UserRepository

import org.kodein.type.TypeReference

class UserRepositoryTypeRef : TypeReference<UserRepository>()
