package com.zoho.writer.lib.conversion;

import org.json.JSONObject;

/**
 * Holds one image given either as bytes or as a url; hasBytes and hasUrl report which constructor
 * made it.
 */
public class ImageData {
    byte[] bytes = null;
    String extn = "png";
    String name = "";
    String url = "";
    boolean isUrl = false;
    boolean isBytes = false;
    /**
     * The parent JSON object containing the image. 
     */
    JSONObject imageAttr = new JSONObject();

    /**
     * Constructor for ImageData class
     * 
     * @param bytes contains image content as byte[]
     */
    public ImageData(byte[] bytes) {
        this(bytes, null);
        // Only this one-argument constructor sets isBytes. The two-argument form keeps the bytes,
        // but hasBytes stays false.
        this.isBytes = true;
    }

    /**
     * Constructor for ImageData class
     * 
     * @param bytes contains image content as byte[]
     * @param imgName image name along with extension
     */
    public ImageData(byte[] bytes, String imgName) {
        this.bytes = bytes;
        if (imgName != null) {
            this.name = getFileNameFromFilePath(imgName);
            // Example: "img/photo.jpeg" gives name "photo.jpeg" and extn "jpeg", while "photo"
            // gives an empty extn, replacing the png default. Without a name, the png default and
            // the empty name stay.
            this.extn = getExtension(imgName);
        }
    }

    /**
     * Constructor for ImageData class
     * 
     * @param url contains image url (external or inline image)
     */
    public ImageData(String url) {
        // The url form leaves bytes null and extn png.
        this.url = url;
        this.isUrl = true;
    }

    /**
     * This method is used to return the image bytes as byte[]
     * @return image bytes
     */
    public byte[] getBytes() {
        return this.bytes;
    }

    /**
     * This method is used to set the image extension
     * @param extn image extension
     */
    public void setExtn(String extn) {
        this.extn = extn;
    }

    /**
     * This method is used to get the image extension
     * @return image extension
     */
    public String getExtn() {
        return this.extn;
    }

    /**
     * This method is used to set the image name
     * @param name image name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * This method is used to get the image name
     * @return image name
     */
    public String getName() {
        return this.name;
    }

    /**
     * This method is used to get the image as url string
     * @return image url string
     */
    public String getUrlString() {
        return this.url;
    }

    /**
     * This method is used to check whether the image is given as a url
     * @return true or false
     */
    public boolean hasUrl() {
        return this.isUrl;
    }

    /**
     * This method is used to check whether the image is given as bytes
     * @return true or false
     */
    public boolean hasBytes() {
        return this.isBytes;
    }

    /**
     * This method is used to get the parent JSON object
     * @return parent JSON object
     */
    public JSONObject getImageAttributes() {
        return this.imageAttr;
    }

    /**
     * This method is used to set the parent JSON object
     * @param imageAttributes parent JSON object
     */
    public void setImageAttributes(JSONObject imageAttributes) {
        this.imageAttr = imageAttributes;
    }

    /**
     * This method is used to get the file name along with its extension
     * @param filePath The file path which contains the complete path along with file name and its extension
     * @return Returns the file name along with its extension
     */
    private String getFileNameFromFilePath(String filePath) {
        if (filePath == null) {
            return null;
        }
        int i = filePath.lastIndexOf('/');

        // Backslashes are looked at only when no forward slash exists: "dir\a.png" gives "a.png",
        // but "a/b\c.png" gives "b\c.png".
        if (i == -1) {
            i = filePath.lastIndexOf('\\');
        }
        return filePath.substring(i + 1);
    }

    /**
     * This method is used to get the file extension
     * @param fileName The file name along with its extension
     * @return Returns the file extension
     */
    private String getExtension(String fileName) {
        String file = getFileNameFromFilePath(fileName);

        if (file == null) {
            return null;
        }

        // The last dot decides: "a.tar.gz" gives "gz", and a name ending in a dot gives an empty
        // extension.
        int i = file.lastIndexOf('.');
        String t = "";

        if (i == -1) {
            return t;
        }
        return file.substring(i + 1);
    }

}
