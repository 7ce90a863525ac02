// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// The account model that apps extend (read from API answers with Gson).
package com.gigya.android.sdk.account.models;

public class GigyaAccount {
    private String UID;
    private String UIDSignature;
    private String signatureTimestamp;
    private String loginProvider;
    private Boolean isActive;
    private Boolean isRegistered;
    private Boolean isVerified;
    private Profile profile;

    public String getUID() { return UID; }
    public String getUIDSignature() { return UIDSignature; }
    public String getSignatureTimestamp() { return signatureTimestamp; }
    public String getLoginProvider() { return loginProvider; }
    public Boolean isActive() { return isActive; }
    public Boolean isRegistered() { return isRegistered; }
    public Boolean isVerified() { return isVerified; }
    public Profile getProfile() { return profile; }
    public void setProfile(Profile profile) { this.profile = profile; }
}
