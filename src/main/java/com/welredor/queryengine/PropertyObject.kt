/*
 * Contract for objects that give back a value for a list of property names, with two lookup
 * methods.
 */
package com.welredor.queryengine

interface PropertyObject<P> {

    fun resolve(properties: List<String>): Any?

    fun resolveAll(properties: List<String>): Any?
}
