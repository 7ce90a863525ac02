/*
 * Enumerates ten property constants, whose ordinals follow the declaration order.
 */
package it.mediaset.rtiuikitcore

enum class Property {

    TGCOM24, MPLAY, MITELE, SPORTMEDIASET, WITTYTV, TG5, R101, RADIO105, RMC, VIRGIN

}
