package it.mediaset.lab.login.kit;

import java.util.HashMap;

/**
 * Map<String, Object> used as the "context" entry.
 */
class RTILabLoginKit$2$1 extends HashMap<String, Object> {

  public RTILabLoginKit$2$1() {
  }
}
