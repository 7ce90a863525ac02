package com.solraren.android.sdk

import com.solraren.android.core.communication.compose.ViewNode

/**
 * Payload class of a view corresponding to a gesture. This is used to wrap a `ViewNode`
 * to represent a gesture target view
 *
 * @property node the `ViewNode` representing a Compose component in the view hierarchy
 */
internal data class ComposeGestureTargetPayload(val node: ViewNode) : GestureTarget.Payload
