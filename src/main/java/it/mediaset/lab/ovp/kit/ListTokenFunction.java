/*
 * Holds one bound value and maps the input through one of three steps chosen by kind: list
 * removal, user-list lookup, or download-token extraction from a Retrofit Response.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.auth.TokenData;

import java.util.List;

import retrofit2.Response;

// Applies one of several list or token steps, picked by kind, with a bound value.
public final class ListTokenFunction implements Function {
    public final int kind;
    public final Object value;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Mutates the bound list in place, dropping every element equal to one in the
                // input list, and emits the boxed boolean that tells whether anything was removed.
                // For example, bound [a, b, c] with input [b] becomes [a, c] and yields true.
                return ((List) this.value).removeAll((List) obj);
            case 1:
                return RTILabOVPKit.userListWithResult((List) this.value, (Boolean) obj);
            default:
                return RTILabOVPKit.downloadTokenFromResponse((TokenData) this.value, (Response) obj);
        }
    }

    public ListTokenFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
