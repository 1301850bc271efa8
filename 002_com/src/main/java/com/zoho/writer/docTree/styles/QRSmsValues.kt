/*
 * Serializable QRCodeValues holding a mobile number and an optional message, null by default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRSmsValues(
    var mobileNumber: String,
    var message: String? = null,
):QRCodeValues
