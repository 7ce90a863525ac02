package it.mediaset.lab.login.kit;

import java.util.HashMap;

/**
 * Map<String, String> used to hold the purchase entity entries.
 */
class RTILabLoginKit$2$1$1 extends HashMap<String, String> {

  public RTILabLoginKit$2$1$1() {
  }
}
