/*
 * Maps a group shape's property element to and from XML through kotlinx.serialization with the
 * xmlutil format. Every property is nullable and defaults to null, so any child element or
 * attribute that is absent from the input stays null after decoding.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSEffectLst
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child elements use the DrawingML main namespace with prefix a, and the encoder writes them in
 * declaration order. Only bwMode is marked as a non-element, so it is read and written as an
 * attribute with no namespace. Each fill kind is a separate field, and nothing here stops more
 * than one from being set.
 */
@Serializable
data class MSGrpSpPr (
@XmlSerialName("xfrm", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")

var msXfrm: MSXfrm?= null,

@XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var noFill: MSNoFillStub?= null,

@XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msSolidFill: MSSolidFill?= null,

@XmlSerialName("gradFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msGradFill: MSGradFill?= null,

@XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var blipFill: MSBlipFill ?= null,

@XmlSerialName("pattFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msPattFill: MSPattFill ?= null,

@XmlSerialName("grpFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var grpFill: MSGrpFillStub ?= null,

@XmlSerialName("effectLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msEffectLst: MSEffectLst ?= null,

@XmlSerialName("effectDag", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var effectDag: MSEffectDagStub ?= null,

@XmlSerialName("scene3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var scene3d: MSScene3D ?= null,

@XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var extLst: MSExtLstStub ?= null,

@XmlElement(false)
@XmlSerialName("bwMode", "", "")
var bwMode: String? = null


)
{
}
