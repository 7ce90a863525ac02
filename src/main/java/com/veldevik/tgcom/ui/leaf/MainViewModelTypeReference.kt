/*
 * Lets Kodein keep MainViewModel's generic type at runtime for binding lookups.
 */
package com.veldevik.tgcom.ui.leaf

import com.veldevik.tgcom.ui.main.MainViewModel
import org.kodein.type.TypeReference

class MainViewModelTypeReference : TypeReference<MainViewModel>()
