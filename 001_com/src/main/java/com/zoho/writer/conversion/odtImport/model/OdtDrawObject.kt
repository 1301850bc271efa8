/*
 * Models a draw:object element with its xlink:href and xlink:type attributes for ODT import, and
 * refuses to be built unless odtSkipUnSupportedFeatures is true.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "object",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0",
    prefix = "draw"
)
data class OdtDrawObject(
    @XmlSerialName(
        value = "href",
        namespace = "http://www.w3.org/1999/xlink",
        prefix = "xlink"
    )
    var href: String? = null,
    @XmlSerialName(
        value = "type",
        namespace = "http://www.w3.org/1999/xlink",
        prefix = "xlink"
    )
    var type: String? = null,
) {

    init {
        // This check runs on every construction, including deserialization, so the flag must be
        // set before parsing; when it is false, any draw:object fails with UNSUPPORTED_FEATURE.
        if (!odtSkipUnSupportedFeatures) {
            throw ConversionException(
                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                "Document contains OLE objects/charts/equations which are not supported during ODT import"
            )
        }
    }
}
