package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSEffectLst
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//CT_ShapeProperties
@Serializable
data class MSSpPR(
    @XmlSerialName("xfrm", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var msXfrm: MSXfrm? = null,
    @XmlSerialName("custGeom", namespace= "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") var msCustGeom: MSCustGeom? = null,
    @XmlSerialName("prstGeom", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") var msPrstGeom: MSPrstGeom? = null,
    @XmlSerialName("noFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") var noFill: MSNoFillStub? = null,
    @XmlSerialName("solidFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") var msSolidFill: MSSolidFill? = null,
    @XmlSerialName("gradFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var msGradFill: MSGradFill? = null,
    @XmlSerialName("blipFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var blipFill: MSBlipFill? = null,
    @XmlSerialName("pattFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var msPattFill: MSPattFill? = null,
    @XmlSerialName("grpFill", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var grpFill: MSGrpFillStub? = null,
    @XmlSerialName("ln", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var msLn: MSLn? = null,
    @XmlSerialName("effectLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var msEffectLst: MSEffectLst? = null,
    @XmlSerialName("effectDag", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var effectDag: MSEffectDagStub? = null,
    @XmlSerialName("scene3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var scene3d: MSScene3D? = null,
    @XmlSerialName("sp3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var sp3d: MSSp3D? = null,
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")var extLst: MSExtLstStub? = null,
    @XmlElement(false)@XmlSerialName(value = "bwMode", namespace = "", prefix = "")
    var bwMode: String? = null
)
