/*
 * Three call-to-action events: shown, clicked and removed.
 */
package it.mediaset.lab.player.kit.internal.skin;

enum CtaEvent {

    SHOW,
    CLICK,
    REMOVE
}
