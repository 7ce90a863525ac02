/*
 * Holds a single keyword string, which stays empty until it is set.
 */
package it.elnelia.model.ddg

class DDGKeyword {
    var keyword : String = ""
}
