/*
 * Serializable link-domain record whose fields are all nullable strings; two setters fill main or
 * type by copying a given object's value string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("domain")
public data class ZWShapeNVDLinkDomain(
    public var main:String?=null,
    public var sub:String?=null,
    public var parent:String?=null,
    public var customDomain:String?=null,
    public var type:String?=null,
    public var domainKey:String?=null
) {
    /**
     * Overwrites main only; every other field keeps its value.
     */
    public fun setZWShapeNVDLinkAllDomains(zwShapeNVDLinkAllDomains: ZWShapeNVDLinkAllDomains){
        main = zwShapeNVDLinkAllDomains.value
    }

    /**
     * Stores the constant's string, e.g. AllowedDomain sets type to ALLOWED_DOMAIN.
     */
    public fun setZWShapeNVDLinkDomainType(zwShapeNVDLinkDomainType: ZWShapeNVDLinkDomainType){
        type = zwShapeNVDLinkDomainType.value
    }
}
