package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * ODT hyperlink element (`<text:a>`).
 *
 * ODT source:
 *   `<text:a xlink:href="https://example.com" xlink:type="simple">Link text</text:a>`
 *
 * @property href       `xlink:href` — the target URL.
 * @property type       `xlink:type` — typically `"simple"`.
 * @property targetFrameName `office:target-frame-name`.
 * @property children   Inline content elements inside the link.
 */
@Serializable
@XmlSerialName("a", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtHyperlink(
    @XmlSerialName("href", namespace = "http://www.w3.org/1999/xlink", prefix = "xlink")
    var href: String? = null,

    @XmlSerialName("type", namespace = "http://www.w3.org/1999/xlink", prefix = "xlink")
    var type: String? = null,

    @XmlSerialName("target-frame-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0", prefix = "office")
    var targetFrameName: String? = null,

    @XmlPolyChildren([
        ".OdtSpan",
        ".OdtTab",
        ".OdtLineBreak",
        ".OdtSpace",
        ".OdtFrame",
        ".OdtTextContent",
        ".OdtTableFormula",
    ])
    var children: MutableList<OdtInlineNode> = mutableListOf()
) : OdtInlineNode
