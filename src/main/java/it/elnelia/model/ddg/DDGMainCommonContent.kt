/*
 * Adds nothing to DDGResultInfo and is open so it can be subclassed.
 */
package it.elnelia.model.ddg

open class DDGMainCommonContent : DDGResultInfo() {
}
