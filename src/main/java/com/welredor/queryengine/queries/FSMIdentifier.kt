/*
 * Holds pattern, transition, output and accepting tables as plain arrays, with no checks.
 */
package com.welredor.queryengine.queries

class FSMIdentifier(
    val patterns: Array<CharArray>,
    val transitions: Array<IntArray>,
    val outputs: IntArray,
    val accepting: BooleanArray
)
