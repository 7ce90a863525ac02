/*
 * Wraps one label string in a final field set at construction.
 */
package it.mediaset.lab.player.kit;

class ABLabelSelector {
    final public String label;

    public ABLabelSelector(String label) {
        this.label = label;
    }

}
