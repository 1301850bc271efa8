/*
 * Serializable QRCodeValues carrying a single required phone string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRPhoneValues(
    var phone: String,
):QRCodeValues{
}
