/*
 * Maps a DrawingML shape-properties block inside a chart to a Kotlin value that
 * kotlinx.serialization with xmlutil can read from and write to XML. Every property is nullable
 * and defaults to null, so a missing attribute or child element decodes as null. Each child
 * element is bound to the DrawingML main namespace under the prefix "a"; bwMode alone carries an
 * empty namespace and prefix. The property types come from the shared word and theme model
 * packages.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSEffectDagStub
import com.zoho.writer.conversion.mswModel.word.MSExtLstStub
import com.zoho.writer.conversion.mswModel.word.MSGrpFillStub
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSNoFillStub
import com.zoho.writer.conversion.mswModel.word.MSScene3D
import com.zoho.writer.conversion.mswModel.word.MSSp3D
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.mswModel.word.theme.MSEffectLst
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Properties are written in the order they are declared, so moving one changes the order of the
 * child elements in the output. The six fill properties (noFill through grpFill) sit side by side,
 * and nothing here stops more than one from being set at once. The class keeps no state of its
 * own: each value comes from its constructor.
 */
@Serializable
data class MSChartSpPr(
    // Written as an attribute, not a child element
    @XmlElement(false)
    @XmlSerialName("bwMode", "", "")
    val bwMode: String? = null,
    @XmlSerialName("xfrm", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val xfrm: MSXfrm? = null,
    @XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val noFill: MSNoFillStub? = null,
    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val solidFill: MSSolidFill? = null,
    @XmlSerialName("gradFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val gradFill: MSGradFill? = null,
    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val blipFill: MSBlipFill? = null,
    @XmlSerialName("pattFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val pattFill: MSPattFill? = null,
    @XmlSerialName("grpFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val grpFill: MSGrpFillStub? = null,
    @XmlSerialName("ln", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val ln: MSLn? = null,
    @XmlSerialName("effectLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val effectLst: MSEffectLst? = null,
    @XmlSerialName("effectDag", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val effectDag: MSEffectDagStub? = null,
    @XmlSerialName("scene3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val scene3d: MSScene3D? = null,
    @XmlSerialName("sp3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val sp3d: MSSp3D? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val extLst: MSExtLstStub? = null
)
