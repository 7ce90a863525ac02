/*
 * Binds a kit and two more values so that an RxJava mapping step can call one of six static
 * RTILabOVPKit methods on the incoming value. Kind 0 takes a normalized feed request and fetches a
 * feed. Kinds 1 and 2 take a Personas to update or to set a subtitle language on. The remaining
 * kinds take a TokenState and work on user lists and their entries.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Function;

import it.mediaset.lab.ovp.kit.internal.apigw.userlist.UserListBodyAddService;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.UserList;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.lang.reflect.Type;

// Applies one of several RTILabOVPKit steps, picked by kind, with a bound kit and two values.
public final class MultiArgFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final RTILabOVPKit kit;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.fetchFeedWithNormalizedRequest(this.kit, (Type) this.first, (FeedRequest) this.second, (RTILabOVPKit.NormalizedFeedRequest) obj);
            case 1:
                return RTILabOVPKit.updatePersonaWithData(this.kit, (Personas) this.first, (TokenData) this.second, (Personas) obj);
            case 2:
                return RTILabOVPKit.setSubLanguageOnPersona(this.kit, (String) this.first, (String) this.second, (Personas) obj);
            case 3:
                // Here the bound second value is unboxed as a Boolean argument, so a null second
                // would throw NullPointerException at this call.
                return RTILabOVPKit.userListWithTokenState(this.kit, (String) this.first, (Boolean) this.second, (TokenState) obj);
            case 4:
                return RTILabOVPKit.addEntryWithTokenState(this.kit, (UserList) this.first, (UserListBodyAddService) this.second, (TokenState) obj);
            default:
                // Any kind other than 0 to 4 lands here and is treated as a user-list entry
                // request.
                return RTILabOVPKit.userListEntryWithTokenState(this.kit, (UserList) this.first, (String) this.second, (TokenState) obj);
        }
    }

    /**
     * The kind decides what first and second must be. For example, kind 3 needs a String and a
     * Boolean.
     */
    public MultiArgFunction(RTILabOVPKit kit, Object first, Object second, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.first = first;
        this.second = second;
    }
}
