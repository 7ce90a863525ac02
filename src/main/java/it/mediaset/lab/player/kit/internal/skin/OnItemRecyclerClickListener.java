package it.mediaset.lab.player.kit.internal.skin;

/**
 * Marker interface for the skins whose side lists (channels, related contents) hold items of type
 * T; it has no members.
 */
interface OnItemRecyclerClickListener<T> {

}
