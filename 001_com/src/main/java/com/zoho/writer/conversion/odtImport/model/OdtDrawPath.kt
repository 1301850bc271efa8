/*
 * Models a draw:path shape, keeping its draw:style-name and svg:d path data, as an inline node for
 * ODT import; like OdtDrawObject, it throws at construction unless odtSkipUnSupportedFeatures is
 * true.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "path",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0",
    prefix = "draw"
)
data class OdtDrawPath(
    @XmlSerialName(
        value = "style-name",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0",
        prefix = "draw"
    )
    var styleName: String? = null,

    @XmlSerialName(
        value = "d",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0",
        prefix = "svg"
    )
    var d: String? = null,
) : OdtInlineNode {

    init {
        // When the flag is false, the exception is thrown while this node is being built, so the
        // path is never created rather than dropped; when it is true, the node is kept with its
        // two fields.
        if (!odtSkipUnSupportedFeatures) {
            throw ConversionException(
                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                "Document contains drawing shapes which are not supported during ODT import"
            )
        }
    }
}
