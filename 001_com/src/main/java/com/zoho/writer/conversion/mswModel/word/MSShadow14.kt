package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Shadow properties in the Word 2010 (w14) namespace.
 */

 @Serializable
 data class MSShadow14(
    @XmlSerialName("blurRad","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msBlurRad:String? = null,
    @XmlSerialName("dist","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msDist:String? = null,
    @XmlSerialName("dir","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msDir:String?= null,
    @XmlSerialName("sx","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msSx:String? = null,
    @XmlSerialName("sy","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msSy:String? = null,
    @XmlSerialName("kx","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msKx:String? = null,
    @XmlSerialName("ky","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msKy:String? = null,
    @XmlSerialName("algn","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msAlgn:String? = null,
    @XmlSerialName("schemeClr","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msSchemeClr:MSSchemeClr? = null,
)
