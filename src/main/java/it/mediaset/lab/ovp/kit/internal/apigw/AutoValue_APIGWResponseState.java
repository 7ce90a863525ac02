/*
 * Value implementation of APIGWResponseState that holds a nullable Retrofit response and a
 * required TokenState, with equality, hashing and toString over both.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import it.mediaset.lab.sdk.internal.auth.TokenState;

import retrofit2.Response;

@SuppressWarnings("auto")
final class AutoValue_APIGWResponseState extends APIGWResponseState {

    private final Response<GenericAPIGWResponse> response;
    private final TokenState tokenState;

    public AutoValue_APIGWResponseState(
            Response<GenericAPIGWResponse> response,
            TokenState tokenState) {
        // response may be null (no answer); only tokenState is checked.
        this.response = response;
        // A null tokenState fails here, which lets equals and hashCode dereference the field
        // without checks.
        if (tokenState == null) {
            throw new NullPointerException("Null tokenState");
        }
        this.tokenState = tokenState;
    }

    @Override
    public Response<GenericAPIGWResponse> response() {
        return response;
    }

    @Override
    public TokenState tokenState() {
        return tokenState;
    }

    @Override
    public String toString() {
        return "APIGWResponseState{"
                + "response=" + response
                + ", tokenState=" + tokenState
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof APIGWResponseState) {
            APIGWResponseState that = (APIGWResponseState) o;
            // A null response matches only another null response; tokenState is compared directly
            // because the constructor guarantees it is non-null.
            return (this.response == null ? that.response() == null : this.response.equals(that.response()))
                    && (this.tokenState.equals(that.tokenState()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null response adds 0 before the next multiply, so a null response and a response whose
        // hash is 0 hash alike while equals still tells them apart.
        h$ ^= (response == null) ? 0 : response.hashCode();
        h$ *= 1000003;
        h$ ^= tokenState.hashCode();
        return h$;
    }
}
