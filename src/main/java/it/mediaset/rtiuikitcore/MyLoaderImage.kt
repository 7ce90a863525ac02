/*
 * Declares an empty class with no properties, parameters or behaviour.
 */
package it.mediaset.rtiuikitcore

class MyLoaderImage
