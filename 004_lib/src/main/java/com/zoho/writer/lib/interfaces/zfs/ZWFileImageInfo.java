/*
 * Mutable bean for one image tied to a document, holding name, extension, owner zid, URL and URL
 * type, path, block id, two ids, size, encryption type and DFS resource id. ZWFileApi returns it
 * from getImageInfo, getCopiedImageInfo and getFileImages, and toJSON flattens it for callers that
 * need JSON.
 */
package com.zoho.writer.lib.interfaces.zfs;

import org.json.JSONObject;

public class ZWFileImageInfo {

    private String image_name = null;
    private String extension         = null;
    private String zid              = null;
    private String url           = null;
    /**
     * Backs getImagePath and setImagePath.
     */
    private String fileName        = null;
    private String blockId        = null;
    /**
     * String id exposed through getFileId and setFileId, separate from the long id behind
     * getImageId.
     */
    private String image_id        = null;
    private int	   url_type        = 0;
    private long   id		 = -1;
    private long   size		 =-1;
    /**
     * Backs getEncryptType and setEncryptType, and appears in toJSON under the key encryptionType.
     */
    private int    type      =0;
    /**
     * Stored as encrypted_id but read and written through getDfsResourceId and setDfsResourceId,
     * and left out of toJSON.
     */
    private String encrypted_id=null; 
    
    public String getDfsResourceId() {
        return encrypted_id;
    }
    
    public void setDfsResourceId(String encrypted_id) {
        this.encrypted_id = encrypted_id;
    }
    
    public long getImageId() {
        return id;
    }
    
    public void setImageId(long id) {
        this.id = id;
    }
    
    public String getBlockId() {
        return blockId;
    }
    
    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }
    
    public String getImagePath() {
		return fileName;
	}
    
    public void setImagePath(String fileName) {
		this.fileName = fileName;
	}
    
    public String getFileId() {
        return image_id;
    }
    
    public void setFileId(String image_id) {
        this.image_id = image_id;
    }
    
    public String getImageUrl() {
        return url;
    }
    
    public void setImageUrl(String url) {
        this.url = url;
    }
    
    public String getZid() {
        return zid;
    }
    
    public void setZid(String zid) {
        this.zid = zid;
    }
    
    public String getImageName() {
        return image_name;
    }
    
    public void setImageName(String imageName) {
        this.image_name = imageName;
    }
    
    public String getExtension() {
        return extension;
    }
    
    public void setExtension(String extension) {
        this.extension = extension;
    }
    
    public long getImageSize(){
        return size;
    }
    
    public void setImageSize(long size){
		this.size = size;
    }
    
    public int getEncryptType(){
        return type;
    }
    
    public void setEncryptType(int type){
		this.type = type;
    }
    
    public int getUrlType(){
        return url_type;
    }
    
    public void setUrlType(int url_type){
		this.url_type = url_type;
    } 
    
    
    /**
     * Builds a new object on each call. Because org.json's put drops a key whose value is null,
     * unset String fields are missing from the result, while numeric fields always appear and read
     * -1 or 0 when unset.
     */
    public JSONObject toJSON(){
        JSONObject obj=new JSONObject();
        obj.put("imagename", image_name);
        obj.put("extension", extension);
        obj.put("zid", zid);
        obj.put("imageurl", url);
        obj.put("imagepath", fileName);
        obj.put("blockid", blockId);
        obj.put("fileid",image_id);
        obj.put("urltype",url_type);
        obj.put("imageid",id);
        obj.put("imagesize",size);
        obj.put("encryptionType",type);
        return obj;
    }

}
