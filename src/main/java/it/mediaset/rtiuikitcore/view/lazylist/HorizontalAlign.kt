/*
 * Alignment choices held by ItemAttributes, which starts at START.
 */
package it.mediaset.rtiuikitcore.view.lazylist

enum class HorizontalAlign {
    START, CENTER, END
}
