/*
 * Maps a WordprocessingML pict element for XML deserialization, holding at most one child matched
 * by element type against the listed shape classes; isUnsupported reports true only when that
 * child is a group.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("pict","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSPict(
    @XmlPolyChildren([".MSGroup",".MSShape",".MSFallBackShapeType",
        ".MSRect",".MSRoundRect",".MSLine",".MSPolyLine",
        ".MSOval",".MSImage",".MSArc",".MSCurve",".MSFallBackShapeBackground"])
    val msPictChildNode:MSFallBackPictChildNodes?
) {
   /**
    * A null child and every non-group shape fall through to false.
    */
   fun isUnsupported():Boolean{
       if (msPictChildNode!=null){
           when(msPictChildNode){
               is MSGroup->{
                   return true
               }
           }
       }
       return false
   }
}
