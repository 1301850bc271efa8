package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRUrlValues(var url: String) : QRCodeValues {

    override fun getQRString(): String {
        return url
    }


    override fun getQRKeys(): List<String> {
        return listOf("url")
    }

    override fun getValue(key: String): String? {
        return when(key) {
            "url" -> url
            else -> null
        }
    }

    /**
     * A null value becomes an empty url because the property is non-null. Any other key changes
     * nothing.
     */
    override fun setValue(key: String, value: String?) {
        when(key) {
            "url" -> url = value ?: ""
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
