package com.zoho.writer.lib.conversion;

import org.json.JSONObject;

/**
 * This class is used to provide additional settings for plugins, this should be treated as a common class for plugins.
 * Which can contain the Callback function to trigger when a image need to be stored and to provide options that may be required for future use.
 */

public class SaveOptions {
    /**
     * All settings start unset: getImageSavingCallback and getAdditionalProperties return null and
     * both flags are false until their setters run.
     */
    JSONObject addProps = null;
    ImageSavingCallback callback = null;
    boolean readExternalImage = false;
    boolean removeStyleNodes = false;


    public void setImageSavingCallback(ImageSavingCallback handleImageSaving) {
        callback = handleImageSaving;
    }

    public ImageSavingCallback getImageSavingCallback() {
        return callback;
    }

    public void setAdditionalProperties(JSONObject props) {
        addProps = props;
    }

    public JSONObject getAdditionalProperties() {
        return addProps;
    }

    /**
     * Despite its name, this only records the flag that isExternalImagesTobeProcessed reads back.
     */
    public void processExternalImage(boolean readExternalImage){
        this.readExternalImage = readExternalImage;
    }

    public boolean isExternalImagesTobeProcessed(){
        return readExternalImage;
    }

    public void removeStyleNodes(boolean toBeRemoved) {
        removeStyleNodes = toBeRemoved;
    }

    public boolean isStyleNodesToBeRemoved() {
        return removeStyleNodes;
    }

}
