/*
 * Declares one asynchronous request for extra user data, with anagraphic and measurement parts
 * switched separately.
 */
package it.mediaset.lab.sdk;

import io.reactivex.Single;

public interface AdditionalUserDataRefresher {

    Single getAdditionalUserData(boolean includeAnagraphic, boolean includeMeasurementData);
}
