/*
 * Pairs a format string with QR key-value data, whose values are serialized through
 * QRCodeValuesSerializer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRCodeInfo(
    val format: String,
    @Serializable(with = QRCodeValuesSerializer::class)
    val values: QRCodeValues
)
