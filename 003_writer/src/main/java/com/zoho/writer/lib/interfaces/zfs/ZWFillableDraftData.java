/*
 * Record of one fillable draft built in a single constructor call. It holds the zid, rid, uniqId
 * and fillableDraftId, an info string, and created, modified and expiry times, and it exposes them
 * only through getters.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class ZWFillableDraftData {
   private String zid = null;
   private String rid = null;
   private String uniqId = null;
   private String info = null;
   /**
    * The four long fields are package-private, so same-package code can change them directly; the
    * -1 defaults are always replaced by the constructor.
    */
   long createdTime = -1L;
   long modifiedTime = -1L;
   long expiryTime = -1L;
   long fillableDraftId = -1L;

   /**
    * info is the last argument, after the four long values, although it is declared before them
    * among the fields.
    */
   public ZWFillableDraftData(String zid, String rid, String uniqId, long createdTime, long modifiedTime, long expiryTime, long fillableDraftId, String info) {
      this.zid = zid;
      this.rid = rid;
      this.uniqId = uniqId;
      this.createdTime = createdTime;
      this.modifiedTime = modifiedTime;
      this.expiryTime = expiryTime;
      this.fillableDraftId = fillableDraftId;
      this.info = info;
   }

   public String getZid() {
      return this.zid;
   }

   public String getRid() {
      return this.rid;
   }

   public String getUniqId() {
      return this.uniqId;
   }

   public String getInfo() {
      return this.info;
   }

   public long getCreatedTime() {
      return this.createdTime;
   }

   public long getModifiedTime() {
      return this.modifiedTime;
   }

   public long getExpiryTime() {
      return this.expiryTime;
   }

   public long getFillableDraftId() {
      return this.fillableDraftId;
   }
}
