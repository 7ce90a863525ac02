package it.obvara.tgcom.service.home;

import it.elnelia.model.ddg.DDGLatestItem;

import java.util.List;

/**
 * This interface is used by an LatestService to interact with its creator.
 * <p>
 * Every class that would like to use an LatestService has to implement
 * this interface.
 */
public interface LatestServiceListener {

	/**
	 * Thi method is called when rows has been correctly fetched.
	 *
	 * @param pAttachmentItemList
	 *            the rows list.
	 */
	public void onDataReady(List<DDGLatestItem> pAttachmentItemList);

	/**
	 * This method is called when an error occurs during the LatestService call.
	 *
	 * @param pErrorCode
	 *            the error code (see ErrorManager for details)
	 */
	public void onDataError(int pErrorCode);
}
