/*
 * Wraps a suspend block; invoking it runs the block and returns its result.
 */
package it.mediaset.rtiuikitcore.helper

class WaitOnLockLambda(private val doWitLock: suspend () -> Any?) {
    suspend operator fun invoke(
        ): Any? {
            return doWitLock.invoke()
        }
}
