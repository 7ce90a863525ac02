/*
 * Empty HashMap subtype for the entity and entityId strings of a purchase.
 */
package it.mediaset.lab.login.kit;

import java.util.HashMap;

/**
 * Map<String, String> used to hold the purchase entity entries.
 */
class PurchaseMap extends HashMap<String, String> {

  public PurchaseMap() {
  }
}
