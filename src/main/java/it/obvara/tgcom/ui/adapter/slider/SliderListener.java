/*
 * Receives the adapter position of each slider card as it is attached to the window.
 */
package it.obvara.tgcom.ui.adapter.slider;

public interface SliderListener {
    void onPositionChanged(int pos);
}
