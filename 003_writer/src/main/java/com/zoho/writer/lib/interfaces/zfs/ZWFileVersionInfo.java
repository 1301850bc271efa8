/*
 * Mutable holder for one stored version of a document, returned by the version queries of
 * ZWFileApi: version and versionId, author, zid, block and path references, notes, creation time
 * and size.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class ZWFileVersionInfo {
   private String blockID = null;
   private String versionNotes = null;
   /**
    * Boxed Long left null until set, so getCreatedTime may return null, and unboxing that null
    * throws NullPointerException.
    */
   private Long createdTime = null;
   private String dfsFilePath = null;
   private String versionId = null;
   /**
    * Stays 0.0 until setVersion is called.
    */
   private double version = 0.0D;
   private String authorZUID = null;
   private String zid = null;
   /**
    * Starts at 1 rather than 0, so an instance whose size was never set reports 1.
    */
   private long size = 1L;

   public long getSize() {
      return this.size;
   }

   public void setSize(long size) {
      this.size = size;
   }

   public String getAuthorZUID() {
      return this.authorZUID;
   }

   public void setAuthorZUID(String authorZUID) {
      this.authorZUID = authorZUID;
   }

   public void setZID(String zid) {
      this.zid = zid;
   }

   public String getZID() {
      return this.zid;
   }

   public String getDfsFilePath() {
      return this.dfsFilePath;
   }

   public void setDfsFilePath(String dfsFilePath) {
      this.dfsFilePath = dfsFilePath;
   }

   public Long getCreatedTime() {
      return this.createdTime;
   }

   public void setCreatedTime(Long createdTime) {
      this.createdTime = createdTime;
   }

   public String getBlockID() {
      return this.blockID;
   }

   public void setBlockID(String blockID) {
      this.blockID = blockID;
   }

   public String getVersionNotes() {
      return this.versionNotes;
   }

   public void setVersionNotes(String versionNotes) {
      this.versionNotes = versionNotes;
   }

   /**
    * Autoboxes into the same Long field as the Long overload; a plain long argument selects this
    * form, while a Long or a null argument selects the other.
    */
   public void setCreatedTime(long createdTime) {
      this.createdTime = createdTime;
   }

   public double getVersion() {
      return this.version;
   }

   public void setVersion(double version) {
      this.version = version;
   }

   public String getVersionId() {
      return this.versionId;
   }

   public void setVersionId(String versionId) {
      this.versionId = versionId;
   }
}
