/*
 * Holds the login kit settings that Gson reads from one flat JSON object and turns them into an
 * RTILabLoginKitConfig for the login library. Gson fills each field from its @SerializedName key.
 * toKitConfig builds one screen-set config for each of five flows: email verified, login, complete
 * registration, edit profile and verify email. It passes those to the library builder together
 * with the session, TTL, SSO, cname, avatar and parental-control values. equals, hashCode and
 * toString each read every field, so the lateinit fields must all be set before any of them or
 * toKitConfig is called.
 */
package com.veldevik.tgcom.vo.config

import android.net.Uri
import com.google.gson.annotations.SerializedName
import it.mediaset.lab.login.kit.RTILabLoginKitConfig
import it.mediaset.lab.login.kit.config.CompleteRegistration
import it.mediaset.lab.login.kit.config.EditProfile
import it.mediaset.lab.login.kit.config.EmailVerified
import it.mediaset.lab.login.kit.config.Login
import it.mediaset.lab.login.kit.config.VerifyEmail

class LoginKitConfig {

   /**
    * Non-null settings are lateinit: if the JSON lacks the key, the field stays unset and its
    * first read throws UninitializedPropertyAccessException.
    */
   @SerializedName("apiDomain")
   private lateinit var apiDomain: String

   @SerializedName("apiKey")
   private lateinit var apiKey: String

   /**
    * The false and 0 defaults survive a missing key, since Gson fills the instance made by the
    * implicit no-argument constructor.
    */
   @SerializedName("debug")
   private var debug: Boolean = false

   /**
    * A dotted name is matched as one literal key of the flat object, not as a path into a nested
    * emailVerified object.
    */
   @SerializedName("emailVerified.screenSetId")
   private lateinit var emailVerifiedScreenSetId: String

   @SerializedName("emailVerified.startScreen")
   private lateinit var emailVerifiedStartPage: String

   /**
    * A missing key leaves 0, which toKitConfig passes to the builder unchanged.
    */
   @SerializedName("sessionDuration")
   private var sessionDuration: Long = 0

   @SerializedName("verifyLoginTtlExpiration")
   private var verifyLoginTtl: Long = 0

   @SerializedName("accountInfoTtlExpiration")
   private var accountInfoTtl: Long = 0

   @SerializedName("sessionRefreshInterval")
   private var sessionRefreshInterval: Long = 0

   @SerializedName("login.screenSetId")
   private lateinit var loginScreenSetId: String

   @SerializedName("login.startScreen")
   private lateinit var loginStartPage: String

   @SerializedName("completeRegistration.screenSetId")
   private lateinit var completeRegistrationScreenSetId: String

   @SerializedName("completeRegistration.startScreen")
   private lateinit var completeRegistrationStartPage: String

   @SerializedName("editProfile.screenSetId")
   private lateinit var editProfileScreenSetId: String

   @SerializedName("editProfile.startScreen")
   private lateinit var editProfileStartPage: String

   @SerializedName("verifyEmail.screenSetId")
   private lateinit var verifyEmailScreenSetId: String

   @SerializedName("verifyEmail.startScreen")
   private lateinit var verifyEmailStartPage: String

   @SerializedName("purchaseSVOD.screenSetId")
   private lateinit var purchaseSVODScreenSetId: String

   @SerializedName("purchaseSVOD.startScreen")
   private lateinit var purchaseSVODStartPage: String

   @SerializedName("purchaseTVOD.screenSetId")
   private lateinit var purchaseTVODScreenSetId: String

   @SerializedName("purchaseTVOD.startScreen")
   private lateinit var purchaseTVODStartPage: String

   @SerializedName("profilation.screenSetId")
   private lateinit var profilationScreenSetId: String

   @SerializedName("profilation.startScreen")
   private lateinit var profilationStartPage: String

   /**
    * Nullable, unlike the other screen pairs, so a missing key leaves null instead of an unset
    * lateinit, and hashCode counts it as 0.
    */
   @SerializedName("mdpResult.screenSetId")
   private var mdpResultScreenSetId: String? = null
   @SerializedName("mdpResult.startScreen")
   private var mdpResultStartScreen: String? = null

   /**
    * Readable outside the class but written only inside it or by Gson reflection; null means the
    * key was absent or null in the JSON.
    */
   @SerializedName("ssoEnabled")
   var ssoEnabled: Boolean? = null
      private set

   @SerializedName("cname")
   private var cname: String? = null

   @SerializedName("parentalControl.settingsLink")
   private var parentalControlSettingsLink: String? = null

   /**
    * Stays null when the key is absent; toKitConfig then sends an empty list.
    */
   @SerializedName("avatarList")
   private var avatarList: List<String>? = null

   /**
    * Reads all ten lateinit screen fields for the five flows, plus apiKey and apiDomain, so it
    * throws if deserialization left any of those keys out.
    */
   fun toKitConfig(): RTILabLoginKitConfig {

      val emailVerified = EmailVerified.Builder()
         .screenSetId(emailVerifiedScreenSetId)
         .startScreen(emailVerifiedStartPage)
         .build()

      val loginConfig = Login.Builder()
         .screenSetId(loginScreenSetId)
         .startScreen(loginStartPage)
         .build()

      val completeRegistrationConfig = CompleteRegistration.Builder()
         .screenSetId(completeRegistrationScreenSetId)
         .startScreen(completeRegistrationStartPage)
         .build()

      val editProfileConfig = EditProfile.Builder()
         .screenSetId(editProfileScreenSetId)
         .startScreen(editProfileStartPage)
         .build()

      val verifyEmailConfig = VerifyEmail.Builder()
         .screenSetId(verifyEmailScreenSetId)
         .startScreen(verifyEmailStartPage)
         .build()

      // The builder is created with apiKey already set; every later setting goes onto this same
      // builder reference, and the setters' return values are not used.
      val builder = RTILabLoginKitConfig.builder().apiKey(apiKey)
      builder.apiDomain(apiDomain)
      builder.accountInfoTtlExpiration(accountInfoTtl)
      builder.verifyLoginTtlExpiration(verifyLoginTtl)
      builder.completeRegistration(completeRegistrationConfig)
      builder.editProfile(editProfileConfig)
      builder.emailVerified(emailVerified)
      builder.login(loginConfig)
      builder.verifyEmail(verifyEmailConfig)
      builder.debug(debug)
      builder.sessionRefreshInterval(sessionRefreshInterval)
      builder.sessionDuration(sessionDuration)
      builder.ssoEnabled(ssoEnabled)
      builder.cname(cname)
      builder.ssoEnabled(ssoEnabled)
      builder.cname(cname)
      // A missing avatarList reaches the builder as an empty list, so it never receives null here.
      builder.avatarList(avatarList ?: emptyList<String>())
      builder.parentalControlSettingsLink(
         parentalControlSettingsLink?.let { Uri.parse(it) }?.toString() ?: "https://"
      )
      return builder.build()
   }

   /**
    * Starts from apiDomain's hash; for each later field it multiplies the running value by 31 and
    * adds that field's hash. A null nullable field adds 0. After two steps, for example, result =
    * 31 * apiDomain.hashCode() + apiKey.hashCode(). It covers the same 29 fields as equals, so
    * equal configs hash equally.
    */
   override fun hashCode(): Int {
      var result = apiDomain.hashCode()
      result = 31 * result + apiKey.hashCode()
      result = 31 * result + debug.hashCode()
      result = 31 * result + emailVerifiedScreenSetId.hashCode()
      result = 31 * result + emailVerifiedStartPage.hashCode()
      result = 31 * result + accountInfoTtl.hashCode()
      result = 31 * result + verifyLoginTtl.hashCode()
      result = 31 * result + sessionDuration.hashCode()
      result = 31 * result + sessionRefreshInterval.hashCode()
      result = 31 * result + loginScreenSetId.hashCode()
      result = 31 * result + loginStartPage.hashCode()
      result = 31 * result + completeRegistrationScreenSetId.hashCode()
      result = 31 * result + completeRegistrationStartPage.hashCode()
      result = 31 * result + editProfileScreenSetId.hashCode()
      result = 31 * result + editProfileStartPage.hashCode()
      result = 31 * result + verifyEmailScreenSetId.hashCode()
      result = 31 * result + verifyEmailStartPage.hashCode()
      result = 31 * result + purchaseSVODScreenSetId.hashCode()
      result = 31 * result + purchaseSVODStartPage.hashCode()
      result = 31 * result + purchaseTVODScreenSetId.hashCode()
      result = 31 * result + purchaseTVODStartPage.hashCode()
      result = 31 * result + profilationScreenSetId.hashCode()
      result = 31 * result + profilationStartPage.hashCode()
      result = 31 * result + (mdpResultScreenSetId?.hashCode() ?: 0)
      result = 31 * result + (mdpResultStartScreen?.hashCode() ?: 0)
      result = 31 * result + (ssoEnabled?.hashCode() ?: 0)
      result = 31 * result + (cname?.hashCode() ?: 0)
      result = 31 * result + (parentalControlSettingsLink?.hashCode() ?: 0)
      result = 31 * result + (avatarList?.hashCode() ?: 0)
      return result
   }

   /**
    * Lists all 29 fields by name. Reading an unset lateinit field throws here, just as in
    * toKitConfig.
    */
   override fun toString(): String {
      return "LoginKitConfig(" +
                 "apiDomain=$apiDomain, " +
                 "apiKey=$apiKey, " +
                 "debug=$debug, " +
                 "emailVerifiedScreenSetId=$emailVerifiedScreenSetId, " +
                 "emailVerifiedStartPage=$emailVerifiedStartPage, " +
                 "accountInfoTtl=$accountInfoTtl, " +
                 "verifyLoginTtl=$verifyLoginTtl, " +
                 "sessionDuration=$sessionDuration, " +
                 "sessionRefreshInterval=$sessionRefreshInterval, " +
                 "loginScreenSetId=$loginScreenSetId, " +
                 "loginStartPage=$loginStartPage, " +
                 "completeRegistrationScreenSetId=$completeRegistrationScreenSetId, " +
                 "completeRegistrationStartPage=$completeRegistrationStartPage, " +
                 "editProfileScreenSetId=$editProfileScreenSetId, " +
                 "editProfileStartPage=$editProfileStartPage, " +
                 "verifyEmailScreenSetId=$verifyEmailScreenSetId, " +
                 "verifyEmailStartPage=$verifyEmailStartPage, " +
                 "purchaseSVODScreenSetId=$purchaseSVODScreenSetId, " +
                 "purchaseSVODStartPage=$purchaseSVODStartPage, " +
                 "purchaseTVODScreenSetId=$purchaseTVODScreenSetId, " +
                 "purchaseTVODStartPage=$purchaseTVODStartPage, " +
                 "profilationScreenSetId=$profilationScreenSetId, " +
                 "profilationStartPage=$profilationStartPage, " +
                 "mdpResultScreenSetId=$mdpResultScreenSetId, " +
                 "mdpResultStartScreen=$mdpResultStartScreen, " +
                 "ssoEnabled=$ssoEnabled, " +
                 "cname=$cname, " +
                 "parentalControlSettingsLink=$parentalControlSettingsLink, " +
                 "avatarList=$avatarList)"
   }

   /**
    * Returns true at once for the same instance, and false for anything that is not a
    * LoginKitConfig. Otherwise it compares the fields pairwise with ==, which compares strings and
    * lists by content and counts two nulls as equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoginKitConfig) return false
      if (apiDomain != other.apiDomain) return false
      if (apiKey != other.apiKey) return false
      if (debug != other.debug) return false
      if (emailVerifiedScreenSetId != other.emailVerifiedScreenSetId) return false
      if (emailVerifiedStartPage != other.emailVerifiedStartPage) return false
      if (accountInfoTtl != other.accountInfoTtl) return false
      if (verifyLoginTtl != other.verifyLoginTtl) return false
      if (sessionDuration != other.sessionDuration) return false
      if (sessionRefreshInterval != other.sessionRefreshInterval) return false
      if (loginScreenSetId != other.loginScreenSetId) return false
      if (loginStartPage != other.loginStartPage) return false
      if (completeRegistrationScreenSetId != other.completeRegistrationScreenSetId) return false
      if (completeRegistrationStartPage != other.completeRegistrationStartPage) return false
      if (editProfileScreenSetId != other.editProfileScreenSetId) return false
      if (editProfileStartPage != other.editProfileStartPage) return false
      if (verifyEmailScreenSetId != other.verifyEmailScreenSetId) return false
      if (verifyEmailStartPage != other.verifyEmailStartPage) return false
      if (purchaseSVODScreenSetId != other.purchaseSVODScreenSetId) return false
      if (purchaseSVODStartPage != other.purchaseSVODStartPage) return false
      if (purchaseTVODScreenSetId != other.purchaseTVODScreenSetId) return false
      if (purchaseTVODStartPage != other.purchaseTVODStartPage) return false
      if (profilationScreenSetId != other.profilationScreenSetId) return false
      if (profilationStartPage != other.profilationStartPage) return false
      if (mdpResultScreenSetId != other.mdpResultScreenSetId) return false
      if (mdpResultStartScreen != other.mdpResultStartScreen) return false
      if (ssoEnabled != other.ssoEnabled) return false
      if (cname != other.cname) return false
      if (parentalControlSettingsLink != other.parentalControlSettingsLink) return false
      if (avatarList != other.avatarList) return false

      return true
   }

   /**
    * Declared empty; it still gives the class a Companion receiver that extension functions can
    * target.
    */
   companion object
}
