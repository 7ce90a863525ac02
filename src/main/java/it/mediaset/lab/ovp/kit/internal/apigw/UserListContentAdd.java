/*
 * Request body for adding a content item to a user list.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import it.mediaset.lab.ovp.kit.RecommenderContext;

public class UserListContentAdd {
    public final String contentId;
    public final String trackId;
    public final String uxReference;

    public UserListContentAdd(String contentId, RecommenderContext recommenderContext) {
        this.contentId = contentId;
        // A null RecommenderContext is allowed and leaves trackId and uxReference null. Otherwise
        // both are copied from it once, at construction.
        if (recommenderContext != null) {
            this.trackId = recommenderContext.trackId();
            this.uxReference = recommenderContext.uxReference();
        } else {
            this.trackId = null;
            this.uxReference = null;
        }
    }
}
