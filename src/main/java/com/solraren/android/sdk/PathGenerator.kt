/*
 * Holds an application, a view utility and a tagged logger but defines no methods, so it does no
 * work by itself.
 */
package com.solraren.android.sdk

import android.app.Application
import com.solraren.android.core.features.logging.Logger

internal class PathGenerator(private val application: Application, private val viewUtil: ViewUtil) {

    private val logger = Logger(TAG)

    private companion object {

        private const val TAG = "PathGenerator"
    }
}
