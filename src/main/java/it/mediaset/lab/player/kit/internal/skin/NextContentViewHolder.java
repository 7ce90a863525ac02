/*
 * Declares a package-private interface with no members to implement.
 */
package it.mediaset.lab.player.kit.internal.skin;

interface NextContentViewHolder {

}
