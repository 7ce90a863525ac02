/*
 * Gives Kodein a concrete generic type token for StringPreference lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.db.StringPreference
import org.kodein.type.TypeReference

class StringPreferenceTypeRef : TypeReference<StringPreference>()
