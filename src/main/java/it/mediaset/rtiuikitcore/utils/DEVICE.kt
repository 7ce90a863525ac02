/*
 * Enumerates two device kinds, phone and tablet, as constants.
 */
package it.mediaset.rtiuikitcore.utils

enum class DEVICE {
    PHONE, TABLET
}
