package com.zoho.writer.lib.conversion;

/**
 * Callback used by plugins to handle images for different providers (S3, OneDrive, Dropbox etc..).
 *
 * An implementation stores the image data and returns the image with a url that the editor can use to show it.
 */

public interface ImageSavingCallback {

    /**
     * Stores the given image and returns the stored image data.
     *
     * @param image image to be stored
     * @param savOpt save option used by the file store plugin
     * @return ImageData
     */
    public ImageData storeImage(ImageData image, SaveOptions savOpt);

    /**
     * Stores an external image and returns the stored image data.
     *
     * @param savOpt save option used by the file store plugin
     * @param name Name of the image, which is used by the callback. Eg, the key for Amazon S3 service
     * @return ImageData
     */
    public ImageData storeExternalImage(SaveOptions savOpt, String name);
}
