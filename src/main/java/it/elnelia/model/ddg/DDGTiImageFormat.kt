/*
 * Pairs a label with an optional list of DDGImageFormat entries.
 */
package it.elnelia.model.ddg

class DDGTiImageFormat {
	var label: String = ""
	var ti: List<DDGImageFormat>? = null
}
