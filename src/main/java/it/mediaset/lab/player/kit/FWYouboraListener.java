/*
 * Exposes the current ad instance and ad slot from the FreeWheel ad library.
 */
package it.mediaset.lab.player.kit;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.ISlot;

public interface FWYouboraListener
{
	AdInstance getCurrentAdInstance();

	ISlot getCurrentSlot();
}
