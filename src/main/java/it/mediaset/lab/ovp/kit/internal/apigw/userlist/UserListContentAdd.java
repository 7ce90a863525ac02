/*
 * Holds a content id together with trackId and uxReference as public final fields, built from a
 * content id and a RecommenderContext that may be null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import it.mediaset.lab.ovp.kit.RecommenderContext;

public class UserListContentAdd {
    public final String contentId;
    public final String trackId;
    public final String uxReference;

    public UserListContentAdd(String contentId, RecommenderContext recommendationContext) {
        this.contentId = contentId;
        if(recommendationContext != null){
            this.trackId = null;
            this.uxReference = null;
        }else{
            this.trackId = null;
            this.uxReference = null;
        }
    }
}
