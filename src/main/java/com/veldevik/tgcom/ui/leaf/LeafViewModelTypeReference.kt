/*
 * Lets Kodein keep LeafViewModel's generic type at runtime for binding lookups.
 */
package com.veldevik.tgcom.ui.leaf

import org.kodein.type.TypeReference

class LeafViewModelTypeReference : TypeReference<LeafViewModel>()
