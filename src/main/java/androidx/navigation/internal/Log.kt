package androidx.navigation.internal

/**
 * Anything logged through this class produces no output.
 */
public class Log {

    public companion object {

        // No-op: the message is discarded.
        public fun a(message: String) {
        }
    }
}
