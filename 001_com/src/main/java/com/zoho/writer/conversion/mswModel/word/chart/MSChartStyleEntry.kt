/*
 * Models one chart style entry for XML mapping, with xmlutil binding a mods attribute and the
 * cs-prefixed child elements of the chartStyle namespace to nullable properties that each hold a
 * nested reference, shape, text or extension-list model.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSExtLstStub
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * mods is handled as a plain attribute with no namespace, while every other property is a child
 * element in the 2012 chartStyle namespace with prefix cs; because each defaults to null, an entry
 * lacking any of them still decodes, and declaration order sets the order children are written.
 */
@Serializable
data class MSChartStyleEntry(
    @XmlElement(false) @XmlSerialName("mods","","") val mods:String?=null,
    @XmlSerialName(value="lnRef",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val lnRef:MSChartStyleRef?=null,
    @XmlSerialName(value="fillRef",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val fillRef:MSChartStyleRef?=null,
    @XmlSerialName(value="effectRef",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val effectRef:MSChartStyleRef?=null,
    @XmlSerialName(value="fontRef",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val fontRef:MSChartFontRef?=null,
    @XmlSerialName(value="spPr",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val spPr:MSChartSpPr?=null,
    @XmlSerialName(value="defRPr",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val defRPr:MSChartDefRPr?=null,
    @XmlSerialName(value="bodyPr",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val bodyPr:MSChartBodyPr?=null,
    @XmlSerialName(value="extLst",namespace = "http://schemas.microsoft.com/office/drawing/2012/chartStyle",prefix = "cs") val extLst:MSExtLstStub?=null
)
