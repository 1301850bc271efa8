/*
 * Holds one SKU id. The constructor sets it and getSkuId reads it.
 */
package com.zoho.writer.lib.interfaces.sku;

public class ZWSku {

  
  long sku_id = -1;

  public ZWSku( long sku_id)
  {
    this.sku_id = sku_id;
  }
  public long getSkuId()
  {
    return sku_id;
  }
 
  
}
