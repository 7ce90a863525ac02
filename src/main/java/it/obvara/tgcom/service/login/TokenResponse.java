/*
 * Holds the fields of a customerResponse XML document from the auth service and builds itself
 * through the static parse method. parse runs the input through CustomerResponse.cleanUp and walks
 * the pull-parser events once. On each recognised end tag it copies the most recent text into the
 * matching field; the rest of the class is plain accessors. Every field is the raw string as sent,
 * and stays null when its element is absent.
 */
package it.obvara.tgcom.service.login;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TokenResponse {

  /**
   * Filled from the token and permanentToken elements.
   */
  private String token;
  private String permanentToken;

  private String error;

  /**
   * Filled from the fb_id, tw_id and tw_screen_name elements.
   */
  private String twitterID;
  private String twitterName;
  private String fbID;

  /**
   * Profile fields filled from elements such as provincia, pk_id, mail, sex, source_ip, username
   * and year_of_birth; tags use underscores while accessors use camel case, so getPkID returns the
   * pk_id text.
   */
  private String promoPersonal;
  private String userName;
  private String sourceIP;
  private String sex;
  private String mail;
  private String old_password;
  private String permanenttoken;
  private String newsletter_info_pers;
  private String newsletter_info;
  private String year_of_birth;
  private String promotional_info_pers;
  private String pk_id;
  private String provincia;


  public String getFbID() {
    return fbID;
  }

  public void setFbID(String fbID) {
    this.fbID = fbID;
  }

  public String getError() {
    return error;
  }

  public void setError(String error) {
    this.error = error;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getPermanentToken() {
    return permanentToken;
  }

  public void setPermanentToken(String permanentToken) {
    this.permanentToken = permanentToken;
  }

  public String getTwitterID() {
    return twitterID;
  }

  public void setTwitterID(String twitterID) {
    this.twitterID = twitterID;
  }

  public String getTwitterName() {
    return twitterName;
  }

  public void setTwitterName(String twitterName) {
    this.twitterName = twitterName;
  }

  public String getProvincia() {
    return provincia;
  }

  public void setProvincia(String provincia) {
    this.provincia = provincia;
  }

  public String getPkID() {
    return pk_id;
  }

  public void setPkID(String pk_id) {
    this.pk_id = pk_id;
  }

  /**
   * Filled from the promotional_info_pers element.
   */
  public String getPromoPersonalInfo() {
    return promotional_info_pers;
  }

  public void setPromoPersonalInfo(String promotional_info_pers) {
    this.promotional_info_pers = promotional_info_pers;
  }

  public String getYearOfBirth() {
    return year_of_birth;
  }

  public void setYearOfBirth(String year_of_birth) {
    this.year_of_birth = year_of_birth;
  }

  public String getNewsletterInfo() {
    return newsletter_info;
  }

  public void setNewsletterInfo(String newsletter_info) {
    this.newsletter_info = newsletter_info;
  }

  public String getOldPassword() {
    return old_password;
  }

  public void setOldPassword(String old_password) {
    this.old_password = old_password;
  }

  public String getPermanenttoken() {
    return permanenttoken;
  }

  public void setPermanenttoken(String permanenttoken) {
    this.permanenttoken = permanenttoken;
  }

  public String getMail() {
    return mail;
  }

  public void setMail(String mail) {
    this.mail = mail;
  }

  public String getSex() {
    return sex;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getSourceIP() {
    return sourceIP;
  }

  public void setSourceIP(String sourceIP) {
    this.sourceIP = sourceIP;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * Filled from the newsletter_info_pers element.
   */
  public String getNewsletterInfoPersonal() {
    return newsletter_info_pers;
  }

  public void setNewsletterInfoPersonal(String newsletter_info_pers) {
    this.newsletter_info_pers = newsletter_info_pers;
  }

  /**
   * Filled from the promotional_info element, not promotional_info_pers.
   */
  public String getPromoPersonal() {
    return promoPersonal;
  }

  public void setPromoPersonal(String promoPersonal) {
    this.promoPersonal = promoPersonal;
  }

  /**
   * Returns null when no customerResponse start tag occurs, and an end tag for a known field seen
   * before that start tag makes the setter call throw. Names match case-insensitively, so Token
   * fills token. Example: <customerResponse><token>t1</token><error/></customerResponse> gives
   * token "t1" and error "", because text is cleared at the error start tag.
   */
  public static TokenResponse parse(String xml) throws XmlPullParserException, IOException {

    TokenResponse response = null;

    XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
    parserFactory.setNamespaceAware(true);
    XmlPullParser xpp = parserFactory.newPullParser();

    String newxml = CustomerResponse.cleanUp(xml);

    xpp.setInput(new StringReader(newxml));

    int eventType = xpp.getEventType();

    String text = "";

    while (eventType != XmlPullParser.END_DOCUMENT) {
      // getName is null for TEXT events, so it is only used in the tag cases.
      String tagname = xpp.getName();

      switch (eventType) {

        case XmlPullParser.START_TAG:
          // Clearing here keeps an empty element from inheriting the text of the previous one.
          text = "";
          if (tagname.equalsIgnoreCase("customerResponse")) {
            response = new TokenResponse();
          }
          break;

        case XmlPullParser.TEXT:
          text = xpp.getText();
          break;

        case XmlPullParser.END_TAG:
          // getText can return null, so text falls back to an empty string before any setter sees
          // it.
          if (text == null) {
            text = "";
          }

          // The closing customerResponse needs no work, since the holder was made at its start
          // tag.
          if (tagname.equalsIgnoreCase("customerResponse")) {

          } else if (tagname.equalsIgnoreCase("error")) {
            response.setError(text);
          } else if (tagname.equalsIgnoreCase("token")) {
            response.setToken(text);
          } else if (tagname.equalsIgnoreCase("permanentToken")) {
            response.setPermanentToken(text);
          }

          else if (tagname.equalsIgnoreCase("fb_id")) {
            response.setFbID(text);
          } else if (tagname.equalsIgnoreCase("tw_id")) {
            response.setTwitterID(text);
          } else if (tagname.equalsIgnoreCase("tw_screen_name")) {
            response.setTwitterName(text);
          }

          else if (tagname.equalsIgnoreCase("provincia")) {
            response.setProvincia(text);
          } else if (tagname.equalsIgnoreCase("pk_id")) {
            response.setPkID(text);
          } else if (tagname.equalsIgnoreCase("promotional_info_pers")) {
            response.setPromoPersonalInfo(text);
          } else if (tagname.equalsIgnoreCase("year_of_birth")) {
            response.setYearOfBirth(text);
          } else if (tagname.equalsIgnoreCase("newsletter_info")) {
            response.setNewsletterInfo(text);
          } else if (tagname.equalsIgnoreCase("old_password")) {
            response.setOldPassword(text);
          } else if (tagname.equalsIgnoreCase("permanenttoken")) {
            response.setPermanenttoken(text);
          } else if (tagname.equalsIgnoreCase("mail")) {
            response.setMail(text);
          } else if (tagname.equalsIgnoreCase("sex")) {
            response.setSex(text);
          } else if (tagname.equalsIgnoreCase("source_ip")) {
            response.setSourceIP(text);
          } else if (tagname.equalsIgnoreCase("username")) {
            response.setUserName(text);
          } else if (tagname.equalsIgnoreCase("newsletter_info_pers")) {
            response.setNewsletterInfoPersonal(text);
          } else if (tagname.equalsIgnoreCase("promotional_info")) {
            response.setPromoPersonal(text);
          }


          break;
        default:
          break;

      }

      eventType = xpp.next();
    }

    return response;
  }

}
