/*
 * Constant names are lowercase, so name() yields exactly admob and outbrain.
 */
package com.veldevik.tgcom.vo

/**
 * The ad network that fills an adv slot: Google Ad Manager (admob) or Outbrain.
 */
enum class AdvType {
    admob,
    outbrain,
}
