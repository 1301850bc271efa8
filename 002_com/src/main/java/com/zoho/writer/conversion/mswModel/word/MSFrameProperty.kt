/*
 * Maps attributes of a WordprocessingML framePr element to nullable strings through xmlutil
 * serialization, each bound to the main namespace with prefix w; an attribute missing from the
 * element leaves its field null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only wrap, xAlign, vAnchor and dropCap have fields, so hAnchor and y from the sample elements
 * are not held here.
 */
@Serializable
data class MSFrameProperty(
    //<w:framePr w:wrap="none" w:vAnchor="text" w:dropCap="drop" />,
    //<w:framePr w:wrap="none" w:vAnchor="text" w:hAnchor="page" w:xAlign="center" w:y="4" />,
    //<w:framePr w:wrap="none" w:hAnchor="margin" w:xAlign="right" w:y="4529" />

    @XmlSerialName("wrap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val wrap: String? = null,

    @XmlSerialName("xAlign", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val xAlign: String? = null,

    @XmlSerialName("vAnchor", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val vAnchor: String? = null,

    @XmlSerialName("dropCap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val dropCap: String? = null
)
