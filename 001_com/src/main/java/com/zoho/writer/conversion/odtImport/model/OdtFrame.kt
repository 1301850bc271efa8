package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// ---------- Frames ----------

@Serializable
@XmlSerialName("frame", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtFrame(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var styleName: String? = null,
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var name: String? = null,
    @XmlSerialName("anchor-type", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text") var anchorType: String? = null,
    @XmlSerialName("width", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg") var width: String? = null,
    @XmlSerialName("height", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg") var height: String? = null,
    @XmlSerialName("x", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg") var x: String? = null,
    @XmlSerialName("y", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg") var y: String? = null,
    @XmlSerialName("z-index", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var zIndex: String? = null,
    @XmlSerialName("transform", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var transform: String? = null,
    @XmlSerialName("image", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var image: OdtImage? = null,
    @XmlSerialName("text-box", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var textBox: OdtTextBox? = null,
    @XmlSerialName("custom-shape", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var customShape: OdtCustomShape? = null,
    @XmlSerialName("object", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var drawObject: OdtDrawObject? = null,
    // Accessibility metadata (alt-text and title).
    @XmlSerialName("desc", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg") var svgDesc: OdtSvgDesc? = null,
    @XmlSerialName("title", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg") var svgTitle: OdtSvgDesc? = null,
) : OdtInlineNode
