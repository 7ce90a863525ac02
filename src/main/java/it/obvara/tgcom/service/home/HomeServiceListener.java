package it.obvara.tgcom.service.home;

import it.elnelia.model.ddg.DDGSpace;

import java.util.List;

/**
 * This interface is used by an HomeService to interact with its creator.
 * <p>
 * Every class that would like to use an HomeService has to implement
 * this interface.
 */
public interface HomeServiceListener {

	/**
	 * Thi method is called when rows has been correctly fetched.
	 *
	 * @param pAttachmentItemList
	 *            the rows list.
	 */
	public void onDataReady(List<DDGSpace> pAttachmentItemList, String section);

	/**
	 * This method is called when an error occurs during the HomeService call.
	 *
	 * @param pErrorCode
	 *            the error code (see ErrorManager for details)
	 */
	public void onDataError(int pErrorCode);
}
