/*
 * Runs one of two RTILabOVPKit notifications for a user list as an RxJava Action, chosen by kind.
 * Code 0 treats the argument as a String and reports a removed entry. Any other code treats it as
 * a UserListBodyAddService and reports an added entry, so the argument's type must match the code.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Action;

import it.mediaset.lab.ovp.kit.internal.apigw.userlist.UserListBodyAddService;
import it.mediaset.lab.sdk.internal.UserList;

public final class UserListAction implements Action {
    /**
     * Cast in run() according to kind.
     */
    public final Object argument;
    public final int kind;
    public final RTILabOVPKit kit;
    public final UserList userList;

    public UserListAction(RTILabOVPKit kit, UserList userList, Object argument, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.userList = userList;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.argument;
                RTILabOVPKit.emitEntryRemoved(this.kit, this.userList, str);
                return;
            default:
                UserListBodyAddService param = (UserListBodyAddService) this.argument;
                RTILabOVPKit.emitEntryAdded(this.kit, this.userList, param);
        }
    }
}
