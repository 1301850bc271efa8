/*
 * Serializable QRCodeValues holding email recipients, with optional body and subject defaulting to
 * null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QREmailValues(
    var recipients:String,
    var body: String? = null,
    var subject: String? = null,
):QRCodeValues{
}
