package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Represents the m:m math element with its properties and runs
@Serializable
@XmlSerialName("m", "http://schemas.openxmlformats.org/officeDocument/2006/math","m")
data class MSOMathM (

      @XmlSerialName("mPr", "http://schemas.openxmlformats.org/officeDocument/2006/math","m")
      var   mPr : MSOMathMProp?=null,

    @XmlSerialName("mr", "http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var mr : MutableList<MSOMathMRuns>?=null

): MSOMathChildNodes {


}
