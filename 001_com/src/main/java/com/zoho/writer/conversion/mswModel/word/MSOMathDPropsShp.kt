/*
 * Models an element with an optional m-namespace "val" attribute, typed MSOMathDPropsShpValues and
 * null by default.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathDPropsShp(
    @XmlSerialName("val", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var msVal: MSOMathDPropsShpValues? = null
)
