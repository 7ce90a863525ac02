/*
 * Describes an UnknownAction for logging. classId 0 gives the action's plain string form, and any
 * other value wraps it in a not-found message.
 */
package com.veldevik.tgcom.ui.main;

import it.mediaset.lab.player.kit.UnknownAction;

import kotlin.jvm.functions.Function0;

public final class UnknownActionMessage implements Function0 {
    public final int classId;
    public final UnknownAction action;

    public UnknownActionMessage(UnknownAction unknownAction, int classId) {
        this.classId = classId;
        this.action = unknownAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Unlike the other case, a null action here throws NullPointerException.
                return this.action.toString();
            default:
                return "UnknownAction " + this.action + " not found";
        }
    }
}
