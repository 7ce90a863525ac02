package it.obvara.tgcom.service.search;

import it.obvara.tgcom.ui.model.SearchResultRecord;

import java.util.List;

/**
 * A listener interface to provide callbacks required after calling {@link SearchService} execute() method.
 *
 * SearchServiceListener defines how a class has to handle data when are ready
 * or if some error occurs.
 */
public interface SearchServiceListener {

    /**
     * Deliver data.
     *
     * This method is called if there is data available for the object passed.
     *
     */
    void onDataReady(List<SearchResultRecord> result);

    /**
     * Deliver an error code if an error occurs.
     *
     * @param errorCode the error code
     */
    void onDataError(int errorCode);
}
