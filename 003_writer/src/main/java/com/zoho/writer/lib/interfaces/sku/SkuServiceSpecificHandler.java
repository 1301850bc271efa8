/*
 * Declares one callback that takes an entity id and a credit count and returns a boolean.
 */
package com.zoho.writer.lib.interfaces.sku;

public interface SkuServiceSpecificHandler {
    public boolean creditPointsUsageNotification(String entityId,int credit);
}
