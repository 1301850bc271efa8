/*
 * Builds a cross-reference record that is stamped at construction with the current UTC time and a
 * random 20-character id, both serialized under the XML names shown.
 */
package unnamed

import com.zoho.writer.ZWDateTime
import com.zoho.writer.conversion.getRandomString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Defaults are evaluated for each new instance, so every XRef built without arguments gets its own
 * timestamp and a freshly drawn id.
 */
@Serializable
@SerialName("XRef")
data class XRef(
    // Current UTC time without '-' and ':' separators, cut to its first 15 characters
    @XmlSerialName("DateTime")
    val dateTime: String? = kotlin.time.Instant.fromEpochMilliseconds(ZWDateTime().getOriginalUTC().toLong()).toString().replace("-", "").replace(":", "").substring(0, 15),
    @XmlSerialName("id")
    val id: String? = getRandomString(20)
)
