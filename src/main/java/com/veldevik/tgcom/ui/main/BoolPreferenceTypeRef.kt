/*
 * Gives Kodein a concrete generic type token for BoolPreference lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.db.BoolPreference
import org.kodein.type.TypeReference

class BoolPreferenceTypeRef : TypeReference<BoolPreference>()
