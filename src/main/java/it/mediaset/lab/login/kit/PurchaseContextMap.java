/*
 * Empty HashMap subtype that holds the purchase map under the purchase key.
 */
package it.mediaset.lab.login.kit;

import java.util.HashMap;

/**
 * Map<String, Object> used as the "context" entry.
 */
class PurchaseContextMap extends HashMap<String, Object> {

  public PurchaseContextMap() {
  }
}
