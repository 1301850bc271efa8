/*
 * Binds the Office Math m:ctrlPr element for xmlutil serialization. It holds optional run
 * properties, an insertion mark and a deletion mark, and each one decodes as null when missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    "ctrlPr",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m"
)
/**
 * The wrapper is in the math (m) namespace but its children are WordprocessingML (w), so each
 * property names its own namespace and prefix.
 */
data class MSOMathCtrlPr(
    @XmlSerialName(
        "rPr",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    ) val msRunProperty: MSRunProperty? = null,
    @XmlSerialName(
        "ins",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    ) val msOMathIns: MSOMathIns? = null,
    @XmlSerialName(
        "del",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    ) val msOMathDel: MSOMathDel? = null,
)
