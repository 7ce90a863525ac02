package com.solraren.android.sdk

/** The outcome of a replay check: go on to evaluate the next condition, or stop the replay. */
internal enum class ReplayCheckResult { EVALUATE, PROPAGATE_STOP }
