/*
 * Holds a phone QR payload rendered as tel text, reached by generic get and set through the single
 * key phone.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRPhoneValues(
    var phone: String
) : QRCodeValues {


    override fun getQRString(): String {
        return "tel:${phone}"
    }

    override fun getQRKeys(): List<String> {
        return listOf("phone")
    }

    override fun getValue(key: String): String? {
        return if (key == "phone") {
            phone
        } else {
            null
        }
    }

    override fun setValue(key: String, value: String?) {
        if (key == "phone") {
            // Null is stored as an empty string because phone is non-null, and other keys are
            // ignored.
            phone = value ?: ""
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
