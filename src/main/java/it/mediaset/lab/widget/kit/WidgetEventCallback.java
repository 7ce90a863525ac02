/*
 * Empty interface that gives implementers no methods to provide.
 */
package it.mediaset.lab.widget.kit;

public interface WidgetEventCallback {
}
