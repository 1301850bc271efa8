/*
 * Serializable holder of a string value; isauto is encoded even at its default 0.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class RHS (
    @EncodeDefault var isauto:Int = 0,
    var value:String,
    val fieldInfo:ZWArrayList<LHS>? = null
)
