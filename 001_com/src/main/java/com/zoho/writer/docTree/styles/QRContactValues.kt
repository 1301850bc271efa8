/*
 * Holds the contact details behind a QR code and turns them into vCard 3.0 text. Callers can read
 * and write each field by string key through getValue and setValue, and getQRKeys lists the
 * thirteen keys those two accept. getQRString reads the same fields to build the encoded payload.
 * The class can be serialized with kotlinx.serialization.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRContactValues (
    var name: String,
    var cell: String? = null,
    var country: String? = null,
    var email: String? = null,
    var fax: String? = null,
    var fname: String? = null,
    var org: String? = null,
    var city: String? = null,
    var phone: String? = null,
    var postcode: String? = null,
    var state: String? = null,
    var street: String? = null,
    var url: String? = null
): QRCodeValues {

    /**
     * Builds the card as newline-separated lines between BEGIN and END. N puts name before fname,
     * split by a semicolon.
     */
    override fun getQRString(): String {
        ZTest("4")
        var qrContent = "BEGIN:VCARD\nVERSION:3.0\n"
        qrContent += "N:${name};${fname}\n"
        qrContent += "ORG:${org}\n"
        qrContent += "EMAIL;TYPE=INTERNET:${email}\n"
        qrContent += "URL:${url}\n"
        qrContent += "TEL;TYPE=CELL:${cell}\n"
        qrContent += "TEL:${phone}\n"
        qrContent += "TEL;TYPE=FAX:${fax}\n"
        // The two empty slots before street fill the first two ADR parts, so the order runs
        // street, city, state, postcode, then country.
        qrContent += "ADR:;;${street};${city};${state};${postcode};${country}\n"
        qrContent += "END:VCARD"
        return qrContent
    }

    /**
     * Each key here matches one branch in getValue and setValue, so looping over this list reaches
     * every field.
     */
    override fun getQRKeys(): List<String> {
        return listOf("name", "cell",
            "country", "email",
            "fax", "fname",
            "org", "city",
            "phone", "postcode",
            "state", "street",
            "url")
    }

    /**
     * Returns null for an unknown key, so the result alone cannot tell an unknown key from an
     * unset field.
     */
    override fun getValue(key: String): String? {
        return when(key) {
            "name" -> name
            "cell" -> cell
            "country" -> country
            "email" -> email
            "fax" -> fax
            "fname" -> fname
            "org" -> org
            "city" -> city
            "phone" -> phone
            "postcode" -> postcode
            "state" -> state
            "street" -> street
            "url" -> url
            else -> null
        }
    }

    /**
     * Since name cannot be null, a null value becomes an empty string. An unknown key changes
     * nothing.
     */
    override fun setValue(key: String, value: String?) {
        when(key) {
            "name" -> name = value ?: ""
            "cell" -> cell = value
            "country" -> country = value
            "email" -> email = value
            "fax" -> fax = value
            "fname" -> fname = value
            "org" -> org = value
            "city" -> city = value
            "phone" -> phone = value
            "postcode" -> postcode = value
            "state" -> state = value
            "street" -> street = value
            "url" -> url = value
        }
    }


    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("QRKeys_") val QRKeys get() = getQRKeys()
}
