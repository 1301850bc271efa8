/*
 * Holds Wi-Fi network settings for a QR code and renders them as a WIFI: payload string; the four
 * fields are read and written by key name as strings, so the boolean flag is converted on each
 * access.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRWifiValues(var ssid: String, var encrption: String? = null, var password: String? = null, var wifihidden : Boolean = false) : QRCodeValues {
    /*
    ssid: String
    encrption: String *optional
    password: String *optional
    wifihidden: Boolean *optional
     */
    override fun getQRString(): String {
        // For ssid "Home", encrption "WPA", null password and not hidden, this builds
        // "WIFI:S:Home;T:WPA;P:;H:false;".
        var text = "WIFI:S:$ssid;"
        text = "${text}T:${encrption ?: ""};"
        text = "${text}P:${password ?: ""};"
        text = "${text}H:$wifihidden;"
        return text
    }

    override fun getQRKeys(): List<String> {
        return listOf("ssid", "encrption", "password", "wifihidden")
    }

    override fun getValue(key: String): String? {
        return when(key) {
            "ssid" -> ssid
            "password" -> password
            "wifihidden" -> wifihidden.toString()
            "encrption" -> encrption
            else -> null
        }
    }

    /**
     * Only exactly "true" sets wifihidden; null or any other text gives false.
     */
    override fun setValue(key: String, value: String?) {
        when(key) {
            "ssid" -> ssid = value ?: ""
            "wifihidden" -> wifihidden = value?.toBooleanStrictOrNull() ?: false
            "password" -> password =  value
            "encrption" -> encrption = value
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
