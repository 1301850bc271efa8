/*
 * Converts nullable doubles to and from XML text, accepting the INF and -INF spellings and turning
 * blank or NaN text into null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object XsdDoubleSerializer : KSerializer<Double?> {
    /**
     * Declared as a string primitive so that deserialize receives the raw text.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("XsdDouble", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Double?) {
        if (value != null) encoder.encodeString(value.toString()) else encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): Double? {
        // Trimming first lets padded text such as " 2.5 " parse as 2.5.
        val text = decoder.decodeString().trim()
        return when {
            text.isBlank() -> null
            text == "INF" -> Double.POSITIVE_INFINITY
            text == "-INF" -> Double.NEGATIVE_INFINITY
            // NaN becomes null here, not Double.NaN.
            text == "NaN" -> null
            else -> text.toDoubleOrNull()
        }
    }
}
