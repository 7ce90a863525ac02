/*
 * Empty interface that declares no constants or methods.
 */
package it.mediaset.lab.player.kit.internal;

public interface PlayerConstants {
}
