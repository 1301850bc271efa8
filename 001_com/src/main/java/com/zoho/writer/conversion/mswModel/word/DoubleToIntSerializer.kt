package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer that converts Double to Int during deserialization.
 * Handles cases like "2160.000000000" -> 2160
 */
object DoubleToIntSerializer : KSerializer<Int?> {
    /**
     * Declared as a string so the decoder hands over raw text that may carry a fractional part,
     * such as "2160.000000000".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DoubleToInt", PrimitiveKind.STRING)
    
    override fun serialize(encoder: Encoder, value: Int?) {
        if (value != null) {
            encoder.encodeString(value.toString())
        } else {
            encoder.encodeNull()
        }
    }
    
    /**
     * Never yields null: blank or unparsable text gives 0. "-3.7" gives -3 because conversion
     * truncates toward zero, and out-of-range values clamp to Int limits.
     */
    override fun deserialize(decoder: Decoder): Int? {
        val doubleString = decoder.decodeString()
        // Handle blank strings
        if (doubleString.isBlank()) {
            return 0  // Return default value
        }
        return try {
            // Parse as double and convert to int (truncation)
            // This handles values like "2160.000000000" -> 2160
            doubleString.toDouble().toInt()
        } catch (e: NumberFormatException) {
            // Return default value if parsing fails
            0
        }
    }
}
