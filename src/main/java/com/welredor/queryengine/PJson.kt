/*
 * Internal singleton whose initializer builds a lenient kotlinx.serialization Json configuration
 * when the object is first accessed.
 */
package com.welredor.queryengine

import kotlinx.serialization.json.Json

internal object PJson {
    init {
        Json { isLenient = true }
    }
}
