/*
 * Callback interface with one method that is passed a boolean foreground flag.
 */
package it.obvara.tgcom.application;

public interface OnBackgroundEvent {
	
	void onForeground(boolean isForeground);
}
