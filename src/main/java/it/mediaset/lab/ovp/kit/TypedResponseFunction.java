/*
 * Turns a Retrofit Response into bookmark, user-list or favourites data by passing it, with the
 * bound kit and target Type, to one of four RTILabOVPKit parsers. Because the target is held as a
 * java.lang.reflect.Type, parameterized types can be carried as well as plain classes.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import retrofit2.Response;

// Parses a response into the bound type through the step picked by kind.
public final class TypedResponseFunction implements Function {
    public final int kind;
    public final Type type;
    public final RTILabOVPKit kit;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.bookmarksNextFromResponse(this.kit, this.type, (Response) obj);
            case 1:
                return RTILabOVPKit.userListFromResponse(this.kit, this.type, (Response) obj);
            case 2:
                return RTILabOVPKit.favouritesNowNextFromResponse(this.kit, this.type, (Response) obj);
            // Kind 3 and any value outside 0 to 2 are parsed as plain bookmarks.
            default:
                return RTILabOVPKit.bookmarksFromResponse(this.kit, this.type, (Response) obj);
        }
    }

    public TypedResponseFunction(RTILabOVPKit kit, Type type, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.type = type;
    }
}
