package com.solraren.android.analytics.internal.features.clientmode.ui.overlay

/** Told that an SDK dialog was dismissed. */
typealias DialogDismissCallback = () -> Unit
