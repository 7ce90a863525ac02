/*
 * Enumerates three roles a view can take: parent, obstruction or underlying.
 */
package com.iab.omid.library.freewheeltv.walking;

public enum ViewType {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW,
}
