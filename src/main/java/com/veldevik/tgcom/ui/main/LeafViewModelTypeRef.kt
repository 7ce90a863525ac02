/*
 * Subclassing TypeReference keeps LeafViewModel's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.leaf.LeafViewModel

import org.kodein.type.TypeReference

class LeafViewModelTypeRef : TypeReference<LeafViewModel>()
