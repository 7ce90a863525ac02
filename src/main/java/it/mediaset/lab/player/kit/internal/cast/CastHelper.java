/*
 * Package-private class with no members or behaviour.
 */
package it.mediaset.lab.player.kit.internal.cast;

class CastHelper {

}
