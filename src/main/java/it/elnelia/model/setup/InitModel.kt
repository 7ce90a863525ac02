/*
 * Mutable setup values whose sizes start at zero and whose flag starts false.
 */
package it.elnelia.model.setup

class InitModel {
    var threadPoolSize = 0
    var diskCacheSize = 0
    var useDiskCache = false
}
