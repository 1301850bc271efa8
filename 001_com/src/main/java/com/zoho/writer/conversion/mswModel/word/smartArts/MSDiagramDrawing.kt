package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
<dsp:drawing xmlns:a="http://schemas.openxmlformats.org/drawingml/2006/main" xmlns:r="http://schemas.openxmlformats.org/officeDocument/2006/relationships" xmlns:dsp="http://schemas.microsoft.com/office/drawing/2008/diagram">
  <dsp:spTree>
*/
@Serializable
@XmlSerialName("drawing", namespace ="http://schemas.microsoft.com/office/drawing/2008/diagram", prefix = "dsp")
data class MSDiagramDrawing(
	@XmlElement(true)
	@XmlSerialName("spTree", namespace ="http://schemas.microsoft.com/office/drawing/2008/diagram", prefix = "dsp")
	val msDspSpTree: MSDspSpTree
): MSFile
