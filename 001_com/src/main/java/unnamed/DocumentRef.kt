package unnamed

import com.zoho.writer.ZWDateTime
import com.zoho.writer.conversion.getRandomString
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Defaults run on every construction, so each instance gets a new timestamp, id and XRef unless
 * passed in.
 */
@Serializable
data class DocumentRef(
    // Defaults to the current UTC time with '-' and ':' removed, cut to 15 characters
    @XmlSerialName("DateTime")
    val dateTime: String? = kotlin.time.Instant.fromEpochMilliseconds(ZWDateTime().getOriginalUTC().toLong()).toString().replace("-","").replace(":","").substring(0,15),
    @XmlSerialName("id")
    val id: String? = getRandomString(20),
    @XmlSerialName("XRef")
    val xRef: XRef? = XRef()
)
