/*
 * Builds the nested purchase parameters in its constructor, so an instance is ready to send with
 * no further setup.
 */
package it.mediaset.lab.login.kit;

import java.util.HashMap;

/**
 * Request parameters shaped as {"context": {"purchase": {"entity": ..., "entityId": ...}}}.
 */
class PurchaseContextParams extends HashMap<String, Object> {

  public final String entity;
  public final String entityId;

  public PurchaseContextParams(String entity, String entityId) {
    super();
    this.entity = entity;
    this.entityId = entityId;
    // The inner maps are created fresh for each instance, so separate parameter objects never
    // share nested state.
    HashMap<String, Object> context = new PurchaseContextMap();
    HashMap<String, String> purchase = new PurchaseMap();
    // Null entity or entityId values are stored as-is, since HashMap allows null values.
    purchase.put("entity", this.entity);
    purchase.put("entityId", this.entityId);
    context.put("purchase", purchase);
    put("context", context);
  }
}
