/*
 * Holds a thumbnail's rwidth, rheight, path and url, plus an optional format group.
 */
package it.elnelia.model.ddg

/**
 * Definition of an image
 */
class DDGThumbnail {
	var rwidth: Int = 0
	var rheight: Int = 0
	var path: String = ""
	var url: String = ""
	var internalImageFormat: DDGTiImageFormat? = null
}
