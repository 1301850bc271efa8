/*
 * Holds the DrawingML text body settings of a smart art shape so that kotlinx.serialization, with
 * the xmlutil XML format, can map them to and from XML. Every property is nullable and defaults to
 * null, so any setting absent from the XML decodes as null instead of failing. Plain settings are
 * named with an empty namespace and prefix. Nested settings such as text warp, the autofit modes,
 * 3D scene and shape data bind to the DrawingML main namespace with the "a" prefix and are handled
 * by their own serializable classes.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Insets, rotation and column spacing stay as raw integers, with no unit conversion in this class.
 * The three autofit children are separate fields, and this class never chooses between them when
 * more than one is non-null. As a data class it compares all fields in equals, and copy can change
 * a single setting.
 */
@Serializable
data class MSTextBodyProperties(
    @XmlSerialName("rot","","")
    val rot:Int? = null,
    @XmlSerialName("spcFirstLastPara","","")
    val spcFirstLastPara : Boolean? = null,
    @XmlSerialName("vertOverflow","","")
    val vertOverflow: String?= null,
    @XmlSerialName("horzOverflow","","")
    val horzOverflow:String? = null,
    @XmlSerialName("vert","","")
    val vert:String?= null,
    @XmlSerialName("wrap","","")
    val wrap: String? = null,
    @XmlSerialName("lIns","","")
    val lIns:Int? = null,
    @XmlSerialName("tIns","","")
    val tIns:Int? = null,
    @XmlSerialName("rIns","","")
    val rIns:Int? = null,
    @XmlSerialName("bIns","","")
    val bIns: Int? = null,
    @XmlSerialName("numCol","","")
    val numCol:Int? = null,
    @XmlSerialName("spcCol","","")
    val spcCol:Int? = null,
    @XmlSerialName("rtlCol","","")
    val rtlCol:Boolean? = null,
    @XmlSerialName("fromWordArt","","")
    val fromWordArt:Boolean?= null,
    @XmlSerialName("anchor","","")
    val anchor:String? = null,
    @XmlSerialName("anchorCtr","","")
    val anchorCtr: Boolean? = null,
    @XmlSerialName("forceAA","","")
    val forceAA: Boolean? = null,
    @XmlSerialName("upright","","")
    val upright: Boolean? = null,
    @XmlSerialName("compatLnSpc","","")
    val compatLnSpc: Boolean? = null,
    @XmlSerialName("prstTxWarp","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msPrstTxWarp:MSPresetTextWarp? = null,
    @XmlSerialName("noAutofit","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msNoAutofit:MSNoAutofit? = null,
    @XmlSerialName("normAutofit","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msNormAutofit:MSNormalAutofit? = null,
    @XmlSerialName("spAutoFit","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msSpAutoFit:MSShapeAutofit? = null,
    @XmlSerialName("scene3d","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msScene3d:MSScene3D? = null,
    @XmlSerialName("sp3d","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msSp3d:MSSP3D? = null,
    @XmlSerialName("flatTx","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msFlatTx:MSFlatText? = null,
    @XmlSerialName("extLst","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val msExtLst:String? = null
)
