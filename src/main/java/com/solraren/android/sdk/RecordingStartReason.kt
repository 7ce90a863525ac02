package com.solraren.android.sdk

/** Why a recording started: the session's own sampling, or forced by the app. */
internal enum class RecordingStartReason { REGULAR, FORCED }
