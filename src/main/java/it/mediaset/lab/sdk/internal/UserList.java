/*
 * The user lists whose add and remove events UserListChangeEvent carries.
 */
package it.mediaset.lab.sdk.internal;

public enum UserList {
  FAVORITES, FAVOURITES_SERIES, WATCHLIST, CONTINUEWATCH, BOOKMARKS, RATINGS
}
