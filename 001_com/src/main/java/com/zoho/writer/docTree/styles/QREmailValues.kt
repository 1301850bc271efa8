/*
 * Holds an email QR payload and builds a mailto text from it, while getQRKeys lists the keys by
 * which getValue and setValue reach each field.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QREmailValues(
    var recipients: String,
    var body: String? = null,
    var subject: String? = null
) : QRCodeValues {


    override fun getQRString(): String {
        var qrText = "mailto:${recipients}"
        qrText += "?subject=${subject}"
        qrText += "&body=${body}"
        return qrText
    }

    override fun getQRKeys(): List<String> {
        return listOf("recipients", "body", "subject")
    }

    override fun getValue(key: String): String? {
        return when (key) {
            "subject" -> subject
            "recipients" -> recipients
            "body" -> body
            else -> null
        }
    }

    override fun setValue(key: String, value: String?) {
        // A null value for recipients is stored as an empty string, and unknown keys change
        // nothing.
        when (key) {
            "subject" -> subject = value
            "recipients" -> recipients = value ?: ""
            "body" -> body = value
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
