/*
 * Declares an empty class with an empty companion object.
 */
package com.veldevik.tgcom.ui.main.util.referrercontext

class ReferrerContextHelper {
    companion object
}
