/*
 * Read-only description of one image-library entry, set once by the constructor and exposed
 * through getters.
 */
package com.zoho.writer.lib.interfaces.zfs;

public class ZWImageLibraryInfo {
   /**
    * Held as a long, while ZWImageLibraryApi passes imageId as a String.
    */
   private long img_id = -1L;
   private String zid = null;
   private String img_name = null;
   private String extension = null;
   private String img_path = null;
   private String img_url = null;
   /**
    * An int, so it cannot hold values above 2147483647, unlike the long sizes in
    * ZWFileVersionInfo.
    */
   private int img_size = 0;
   private String blockId = null;

   /**
    * The name argument is stored in img_name and the size argument in img_size.
    */
   public ZWImageLibraryInfo(long img_id, String zid, String name, String extension, String img_path, String img_url, int size, String blockId) {
      this.img_id = img_id;
      this.zid = zid;
      this.img_name = name;
      this.extension = extension;
      this.img_path = img_path;
      this.img_url = img_url;
      this.img_size = size;
      this.blockId = blockId;
   }

   public long getId() {
      return this.img_id;
   }

   public String getZid() {
      return this.zid;
   }

   public String getName() {
      return this.img_name;
   }

   public String getExtension() {
      return this.extension;
   }

   public String getPath() {
      return this.img_path;
   }

   public String getUrl() {
      return this.img_url;
   }

   public int getSize() {
      return this.img_size;
   }

   public String getBlockId() {
      return this.blockId;
   }
}
