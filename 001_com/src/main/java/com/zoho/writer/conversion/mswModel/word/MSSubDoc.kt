/*
 * Models a WordprocessingML w:subDoc element that can be used wherever a ParaChild is expected.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("subDoc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSSubDoc (
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    var msRId: String
                    ): ParaChild
