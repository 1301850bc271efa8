/*
 * Pairs a format string with QR values whose concrete type QRCodeValuesSerializer picks.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRCodeInfo(
    val format:String,
    @Serializable(with= QRCodeValuesSerializer::class)
    val values: QRCodeValues
)
