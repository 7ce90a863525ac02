package it.mediaset.lab.ovp.kit;

/**
 * Authenticated users may have different lists of contents that they want to keep track of. The
 * three list types the user may be interested in are:
 * <ul>
 * <li>{@link #FAVORITES}</li>
 * <li>{@link #WATCHLIST}</li>
 * <li>{@link #CONTINUEWATCH}</li>
 * </ul>
 */
public enum UserList {
    /** <em>Preferiti</em> list. */
    FAVORITES,
    /** <em>Guarda più tardi</em> list. */
    WATCHLIST,
    /** <em>Continua a guardare</em> list.*/
    CONTINUEWATCH,
}
