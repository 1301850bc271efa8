/*
 * Abstract serializable base for auto fields, defaulting type to autofield and tc to null.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWAutoFieldStyles: ZWCommonFieldStyle {

   abstract val isauto: Int
   abstract val ftype: ZWAutoFieldType

   /**
    * Encoded even though it equals its default.
    */
   @EncodeDefault
   override var type: String = "autofield"

   override val tc:ZWArrayList<TCAction>? = null

}
