/*
 * Neither callback carries the item or list that changed.
 */
package it.obvara.tgcom.activity

// What ReadLaterManager tells the home and content screens when the read-later list changes.
interface OnReadLaterAction {
    fun onAddContent()
    fun onDeleteContent()
}
