package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//Represents the MSO Math mc element holding its mcPr properties
@Serializable
data class MSOMathMC(

        @XmlSerialName("mcPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
        var mc: MSOMathMCProp? = null
)
