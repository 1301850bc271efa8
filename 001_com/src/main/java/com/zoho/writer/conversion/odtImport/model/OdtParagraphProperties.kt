package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * This maps to style:paragraph-properties. The String fields are read as attributes, mostly in the
 * fo namespace with a few in style. Their values stay raw text with units unparsed, for example
 * "0.5in" or "150%". Every field defaults to null, so an absent attribute stays null and means
 * "not specified" rather than zero or any default. tabStops, backgroundImage and dropCap are
 * nested child elements.
 */
@XmlSerialName("paragraph-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
@Serializable
data class OdtParagraphProperties(
    @XmlSerialName("text-align", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var textAlign: String? = null,
    @XmlSerialName("text-indent", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var textIndent: String? = null,
    @XmlSerialName("margin-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginLeft: String? = null,
    @XmlSerialName("margin-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginRight: String? = null,
    @XmlSerialName("margin-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginTop: String? = null,
    @XmlSerialName("margin-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginBottom: String? = null,
    @XmlSerialName("padding", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var padding: String? = null,
    @XmlSerialName("padding-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingLeft: String? = null,
    @XmlSerialName("padding-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingRight: String? = null,
    @XmlSerialName("padding-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingTop: String? = null,
    @XmlSerialName("padding-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingBottom: String? = null,
    @XmlSerialName("line-height", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var lineHeight: String? = null,
    @XmlSerialName("line-height-at-least", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var lineHeightAtLeast: String? = null,
    @XmlSerialName("keep-together", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var keepTogether: String? = null,
    @XmlSerialName("keep-with-next", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var keepWithNext: String? = null,
    @XmlSerialName("break-before", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var breakBefore: String? = null,
    @XmlSerialName("break-after", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var breakAfter: String? = null,
    @XmlSerialName("writing-mode", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var writingMode: String? = null,
    @XmlSerialName("orphans", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var orphans: String? = null,
    @XmlSerialName("widows", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var widows: String? = null,
    @XmlSerialName("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var backgroundColor: String? = null,
    @XmlSerialName("border", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var border: String? = null,
    @XmlSerialName("border-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderTop: String? = null,
    @XmlSerialName("border-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderBottom: String? = null,
    @XmlSerialName("border-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderLeft: String? = null,
    @XmlSerialName("border-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderRight: String? = null,
    @XmlSerialName("line-spacing", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var lineSpacing: String? = null,
    @XmlSerialName("justify-single-word", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var justifySingleWord: String? = null,
    @XmlSerialName("tab-stops", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var tabStops: OdtTabStops? = null,
    @XmlSerialName("background-image", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var backgroundImage: OdtBackgroundImage? = null,
    @XmlSerialName("drop-cap", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var dropCap: OdtDropCap? = null,
) {
    // The check sits in init, so it runs during deserialization and also on every constructor call
    // or copy(). A parsed drop-cap child therefore aborts the whole import when
    // odtSkipUnSupportedFeatures is false. When it is true, the value is kept and left for later
    // stages to ignore.
    init {
        if(dropCap != null && !odtSkipUnSupportedFeatures){
            // This is thrown from inside the decoder, so callers see the ConversionException
            // raised from the decode call rather than a partially built object.
            throw ConversionException(
                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                "Document contains drop caps which are not supported during ODT import"
            )
        }
    }
}
