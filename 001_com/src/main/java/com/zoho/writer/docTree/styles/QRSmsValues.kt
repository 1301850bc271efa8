/*
 * Holds an SMS QR payload and renders it as SMSTO text, with mobileNumber and message read and
 * written by key through getValue and setValue.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRSmsValues(
    var mobileNumber: String,
    var message: String? = null
):QRCodeValues {

    override fun getQRString(): String {
        // A null message leaves an empty tail, so number 555 alone gives SMSTO:555:.
        return "SMSTO:${mobileNumber}:${message ?: ""}"
    }

    override fun getQRKeys(): List<String> {
        return listOf("mobileNumber", "message")
    }

    override fun getValue(key: String): String? {
        return if (key == "mobileNumber") {
            mobileNumber
        } else if (key == "message") {
            message
        } else {
            null
        }    }

    override fun setValue(key: String, value: String?) {
        if (key == "mobileNumber") {
            // Null is stored as an empty string because mobileNumber is non-null.
            mobileNumber = value ?: ""
        } else if (key == "message") {
            message = value
        }
    }


    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
