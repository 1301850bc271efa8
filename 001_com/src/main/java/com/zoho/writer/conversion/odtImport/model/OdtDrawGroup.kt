package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Attributes stay raw strings; zIndex is never parsed here.
 */
@Serializable
@XmlSerialName("g", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtDrawGroup(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var styleName: String?=null,
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var name:String?=null,
    @XmlSerialName("z-index", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var zIndex:String?=null
): OdtInlineNode {
    /**
     * Runs whenever a draw:g element is decoded, so any group shape aborts the entire import
     * unless odtSkipUnSupportedFeatures is set.
     */
    init {
        if (!odtSkipUnSupportedFeatures) {
            throw ConversionException(errorCode = ConversionException.ErrorCode.UNSUPPORTED_FEATURE, message = "Document contains group shapes which are not supported during ODT import")
        }
    }
}
