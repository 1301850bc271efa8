/*
 * Serializable section style that adds an optional refchar, which is null by default.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWSectionStyle
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWNoteSectionStyle:ZWSectionStyle(){
    val refchar:String?=null
}
