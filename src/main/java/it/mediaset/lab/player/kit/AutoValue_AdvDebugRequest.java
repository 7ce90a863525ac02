/*
 * Immutable holder of four required strings: request, server url, profile and site section id.
 * Equality is by value against any AdvDebugRequest. Because the constructor rejects nulls, equals
 * and hashCode can call methods on every field without checks.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_AdvDebugRequest extends AdvDebugRequest {
    public final String request;
    public final String serverUrl;
    public final String profile;
    public final String siteSectionId;

    public AutoValue_AdvDebugRequest(String request, String serverUrl, String profile, String siteSectionId) {
        // Fields are checked in order and the first null stops construction. For example, a
        // non-null request with a null serverUrl throws NullPointerException("Null serverUrl"),
        // and profile and siteSectionId are never looked at.
        if (request == null) {
            throw new NullPointerException("Null request");
        } else {
            this.request = request;
            if (serverUrl == null) {
                throw new NullPointerException("Null serverUrl");
            } else {
                this.serverUrl = serverUrl;
                if (profile == null) {
                    throw new NullPointerException("Null profile");
                } else {
                    this.profile = profile;
                    if (siteSectionId == null) {
                        throw new NullPointerException("Null siteSectionId");
                    } else {
                        this.siteSectionId = siteSectionId;
                    }
                }
            }
        }
    }

    @Override // it.mediaset.lab.player.kit.AdvDebugRequest
    public final String getRequest() {
        return this.request;
    }

    @Override // it.mediaset.lab.player.kit.AdvDebugRequest
    public final String getServerUrl() {
        return this.serverUrl;
    }

    @Override // it.mediaset.lab.player.kit.AdvDebugRequest
    public final String getProfile() {
        return this.profile;
    }

    @Override // it.mediaset.lab.player.kit.AdvDebugRequest
    public final String getSiteSectionId() {
        return this.siteSectionId;
    }

    @Override
    public final String toString() {
        return "AdvDebugRequest{request=" + this.request + ", serverUrl=" + this.serverUrl + ", profile=" + this.profile + ", siteSectionId=" + this.siteSectionId + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdvDebugRequest) {
            AdvDebugRequest advDebugRequest = (AdvDebugRequest) obj;
            // Compares the four fields through the other object's getters, so any AdvDebugRequest
            // with the same four strings is equal.
            if (this.request.equals(advDebugRequest.getRequest()) && this.serverUrl.equals(advDebugRequest.getServerUrl()) && this.profile.equals(advDebugRequest.getProfile()) && this.siteSectionId.equals(advDebugRequest.getSiteSectionId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order: take request's hash XOR 1000003, then for each
        // next field multiply by 1000003 and XOR in its hash, letting int overflow wrap.
        return ((((((this.request.hashCode() ^ 1000003) * 1000003) ^ this.serverUrl.hashCode()) * 1000003) ^ this.profile.hashCode()) * 1000003) ^ this.siteSectionId.hashCode();
    }
}
