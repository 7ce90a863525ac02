/*
 * Error model carrying a single nullable response string, null by default.
 */
package it.elnelia.model.ddg

class DDGErrorResponse {
    var response: String? = null
}
