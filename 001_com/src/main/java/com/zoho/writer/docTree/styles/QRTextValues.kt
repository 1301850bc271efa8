/*
 * Wraps a plain-text QR payload in one mutable field, read and edited through the QRCodeValues key
 * interface under the single key "text".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRTextValues(var text: String) : QRCodeValues {
    override fun getQRString(): String {
        return text
    }


    override fun getQRKeys(): List<String> {
        return listOf("text")
    }

    override fun getValue(key: String): String? {
        return when(key) {
            "text" -> text
            else -> null
        }
    }

    /**
     * A null value stores an empty string; any other key is ignored.
     */
    override fun setValue(key: String, value: String?) {
        when(key) {
            "text" -> this.text = value ?: ""
        }
    }


    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
