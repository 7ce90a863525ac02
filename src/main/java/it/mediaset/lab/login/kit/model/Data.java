/*
 * Plain data holder for the "data" section of an account JSON document. Gson binds each field to
 * the key named in its @SerializedName, and @Expose includes the field when Gson is set to exclude
 * fields without that annotation. The getters and setters only read and write the fields, with no
 * checks. Keys missing from the JSON leave String fields null and boolean fields false.
 */
package it.mediaset.lab.login.kit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("civico")
    @Expose
    private String civico;
    /**
     * This field is a primitive boolean, so a missing key and an explicit false both read as
     * false. Use Boolean instead if the two must be told apart.
     */
    @SerializedName("condizioni1")
    @Expose
    private boolean condizioni1;
    @SerializedName("condizioni2")
    @Expose
    private boolean condizioni2;
    @SerializedName("favoriteTeam")
    @Expose
    private String favoriteTeam;
    @SerializedName("gigyaImportJob")
    @Expose
    private String gigyaImportJob;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The privacy fields are typed String, not boolean, so whatever textual value the JSON carries
     * is kept as it is.
     */
    @SerializedName("privacy1")
    @Expose
    private String privacy1;
    @SerializedName("privacy2")
    @Expose
    private String privacy2;
    @SerializedName("privacy3")
    @Expose
    private String privacy3;
    @SerializedName("privacyAll")
    @Expose
    private String privacyAll;
    /**
     * The Java name privacyV11 differs from its JSON key privacy_v1_1. Only the annotation decides
     * the mapping, and the same holds for the next two fields.
     */
    @SerializedName("privacy_v1_1")
    @Expose
    private String privacyV11;
    @SerializedName("privacy_v1_2")
    @Expose
    private String privacyV12;
    @SerializedName("privacy_v1_3")
    @Expose
    private String privacyV13;
    @SerializedName("provincia")
    @Expose
    private String provincia;
    /**
     * Like every String field here, this stays null when the key is absent, so callers must
     * null-check it.
     */
    @SerializedName("registrationSource")
    @Expose
    private String registrationSource;

    public String getCivico() {
        return civico;
    }

    public void setCivico(String civico) {
        this.civico = civico;
    }

    public boolean isCondizioni1() {
        return condizioni1;
    }

    public void setCondizioni1(boolean condizioni1) {
        this.condizioni1 = condizioni1;
    }

    public boolean isCondizioni2() {
        return condizioni2;
    }

    public void setCondizioni2(boolean condizioni2) {
        this.condizioni2 = condizioni2;
    }

    public String getFavoriteTeam() {
        return favoriteTeam;
    }

    public void setFavoriteTeam(String favoriteTeam) {
        this.favoriteTeam = favoriteTeam;
    }

    public String getGigyaImportJob() {
        return gigyaImportJob;
    }

    public void setGigyaImportJob(String gigyaImportJob) {
        this.gigyaImportJob = gigyaImportJob;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrivacy1() {
        return privacy1;
    }

    public void setPrivacy1(String privacy1) {
        this.privacy1 = privacy1;
    }

    public String getPrivacy2() {
        return privacy2;
    }

    public void setPrivacy2(String privacy2) {
        this.privacy2 = privacy2;
    }

    public String getPrivacy3() {
        return privacy3;
    }

    public void setPrivacy3(String privacy3) {
        this.privacy3 = privacy3;
    }

    public String getPrivacyAll() {
        return privacyAll;
    }

    public void setPrivacyAll(String privacyAll) {
        this.privacyAll = privacyAll;
    }

    public String getPrivacyV11() {
        return privacyV11;
    }

    public void setPrivacyV11(String privacyV11) {
        this.privacyV11 = privacyV11;
    }

    public String getPrivacyV12() {
        return privacyV12;
    }

    public void setPrivacyV12(String privacyV12) {
        this.privacyV12 = privacyV12;
    }

    public String getPrivacyV13() {
        return privacyV13;
    }

    public void setPrivacyV13(String privacyV13) {
        this.privacyV13 = privacyV13;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getRegistrationSource() {
        return registrationSource;
    }

    public void setRegistrationSource(String registrationSource) {
        this.registrationSource = registrationSource;
    }

}
