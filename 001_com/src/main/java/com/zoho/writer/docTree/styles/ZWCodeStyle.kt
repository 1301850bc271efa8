/*
 * Serializable code-style record: lg and theme are required, while p_bgc and t_fgc are optional,
 * mutable and default to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

 @Serializable
data class ZWCodeStyle (
     val lg:String,
     var p_bgc:String? = null,
     var t_fgc:String? = null ,
     val theme:String
)
