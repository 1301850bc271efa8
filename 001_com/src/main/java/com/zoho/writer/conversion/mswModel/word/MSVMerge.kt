/*
 * Maps one nullable string to the WordprocessingML w:val attribute; an instance built without that
 * value holds "continue".
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSVMerge(

    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msValue: String? = "continue"

)
