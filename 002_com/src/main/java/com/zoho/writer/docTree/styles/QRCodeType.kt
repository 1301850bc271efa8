/*
 * Enumerates seven QR code content kinds, with lowercase constant names.
 */
package com.zoho.writer.docTree.styles

enum class QRCodeType {
    plaintext,
    contact,
    url,
    phone,
    sms,
    wifi,
    email
}
