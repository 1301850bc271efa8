/*
 * Holds one file's id, name, raw bytes, extension, language and version, plus a JSON content
 * object that can be set later. Only the name and the file content can change after construction.
 */
package com.zoho.writer.lib.util;

import org.json.JSONObject;

public class ZWFileInfoBean {

    private String id = null;
    private String name = null;
    /**
     * The array passed in is stored and returned by reference, so every holder sees changes made
     * to it.
     */
    private byte[] bytes = null;
    private String extension = null;
    private String lang = null;
    private String version = null;
    
    /**
     * Stays null until setFileContent is called.
     */
    private JSONObject fileContent = null;
    
    public ZWFileInfoBean(String id,String name,byte[] bytes,String extension,String lang,String version){
        this.id = id;
        this.name = name;
        this.bytes = bytes;
        this.extension = extension;
        this.lang = lang;
        this.version = version;
    }

    public String getId() {
      return id;
    }

    public String getName() {
        return name;
    }
    
    public void setName(String name) {
      this.name = name;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Returns the lang constructor argument.
     */
    public String getLanguage() {
        return lang;
    }

    public String getVersion() {
        return version;
    }

    public void setFileContent(JSONObject fileContent) {
      this.fileContent = fileContent;
    }

    public JSONObject getFileContent() {
      return fileContent;
    }
}
