package it.mediaset.rtiuikitcore.utils

/**
 * Extension function for [Boolean]?.
 * @return returns a boolean value
 */
fun Boolean?.safe(forceNullValue: Boolean = false): Boolean =
    this ?: forceNullValue

/**
 * Extension function for [Boolean]?.
 * @return returns the current receiver value [Boolean] if its true executes the [block]
 */
fun Boolean?.ifTrue(block: () -> Unit) = apply {
    // A null receiver runs neither block. The receiver is returned so calls can be chained.
    if (this == true) {
        block()
    }
}

/**
 * Extension function for [Boolean]?.
 * @return returns the current receiver value [Boolean] if its false executes the [block]
 */
fun Boolean?.ifFalse(block: () -> Unit) = apply {
    if (this == false) {
        block()
    }
}
