/*
 * Gives Kodein a concrete generic type token for URLResolver lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.net.URLResolver
import org.kodein.type.TypeReference

class URLResolverTypeRef : TypeReference<URLResolver>()
