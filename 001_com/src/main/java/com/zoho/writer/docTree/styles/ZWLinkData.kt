/*
 * Serializable link record: a url that may be null, plus required integer lnktype and type.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWLinkData(var url:String? = null, var lnktype:Int, var type:Int)
