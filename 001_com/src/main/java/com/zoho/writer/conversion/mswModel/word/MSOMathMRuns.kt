/*
 * Maps an Office Math m:mr element for XML serialization, holding its ordered m:e children as
 * MSOMathArgProps; the list is null when no children are set.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("mr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathMRuns(
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MutableList<MSOMathArgProps>? = null
) {

}
