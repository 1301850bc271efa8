package com.zoho.writer.docTree.styles

/**
 * Represents the key-value pair used in the QR data of the document.
 */
interface QRCodeValues {
    /**
     * Get the value from the QR Code details for the key.
     * @param key - for which the value is needed.
     * @return value for the key.
     */
    fun getValue(key: String): String?

    /**
     * Set the value for the key in QR Code details.
     * @param key - for which the value is set.
     * @param value - to be set.
     */
    fun setValue(key: String, value: String?)

    /**
     * Converts [QRCodeValues] to [String].
     * @return QR Code Data in string format.
     */
    fun getQRString(): String

    /**
     * Fetches all the keys used in QR Code details.
     * @return List of keys.
     */
    fun getQRKeys(): List<String>
}
