/*
 * Describes a link URL as a scheme, a domain and an optional path, serialized under the type name
 * "linkUrl".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("linkUrl")
data class ZWShapeLinkUrl(
    var scheme:String,
    var domain:ZWShapeNVDLinkDomain,
    var path:String?=null
)
{
    /**
     * Overwrites scheme with the given type's value string; domain and path stay unchanged.
     */
    fun setZWShapeNVDLinkSchemeType(zwShapeNVDLinkSchemeType:ZWShapeNVDLinkSchemeType)
    {
        scheme = zwShapeNVDLinkSchemeType.value
    }
}
