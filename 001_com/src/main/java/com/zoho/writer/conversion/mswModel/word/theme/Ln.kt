/*
 * Maps a line element for XML (de)serialization: four string attributes with no namespace, and
 * solid-fill and preset-dash children in the DrawingML "a" namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSVal
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so input lacking any attribute or child still deserializes.
 */
@Serializable
data class Ln(@XmlSerialName("w","","")
              val w: String? = null,
              @XmlSerialName("cap","","")
              val cap: String? = null,
              @XmlSerialName("algn","","")
              val algn: String? = null,
              @XmlSerialName("cmpd","","")
              val cmpd: String? = null,
              @XmlSerialName("solidFill","http://schemas.openxmlformats.org/drawingml/2006/main","a")
              val msSolidFill: MSSolidFill? = null,
              @XmlSerialName("prstDash","http://schemas.openxmlformats.org/drawingml/2006/main","a")
              val msPrstDash: MSVal? = null)
