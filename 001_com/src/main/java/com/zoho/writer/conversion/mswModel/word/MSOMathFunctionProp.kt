/*
 * Serialized as m:funcPr through the annotation on MSOMathFunction.funcPr. It carries only an
 * optional m:ctrlPr child, which is null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathFunctionProp(
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr: MSOMathCtrlPr? = null
)
