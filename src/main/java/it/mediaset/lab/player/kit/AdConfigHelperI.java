/*
 * Declares no methods; AdConfigHelperBase implements it as a marker type.
 */
package it.mediaset.lab.player.kit;

interface AdConfigHelperI {

}
