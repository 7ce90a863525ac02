/*
 * Cross-axis alignment options for flow layouts.
 */
package it.mediaset.rtiuikitcore.view.common

enum class FlowCrossAxisAlignment {
    Center,
    Start,
    End,
}
