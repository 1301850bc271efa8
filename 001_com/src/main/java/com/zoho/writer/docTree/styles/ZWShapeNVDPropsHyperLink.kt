/*
 * Holds a shape's hyperlink as a serializable record: a required type string, optional link
 * targets and display options, and two setters that store typed values as their string form.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeNVDPropsHyperLink(
    var type: String,
    var link: String? = null,
    var email: ZWShapeNVDEmail? = null,
    var slide: ZWShapeNVDSlide? = null,
    var custom: ZWShapeNVDCustomLink? = null,
    @SerialName("tooltip")
    var toolTip: String? = null,
    @SerialName("opentype")
    var openType: String? = null,
    var linkUrl: ZWShapeLinkUrl? = null,
    var linkStyle: ZWShapeNVDLinkStyle? = null,
    var anchorPoint: ZWShapeRequiredIDInfo? = null,
    var frame: ZWShapeRequiredIDInfo? = null,
    var shapeObject: ZWShapeRequiredIDInfo? = null
){
    /**
     * Keeps only the value string, so the serialized type stays a plain string.
     */
    fun setZWShapeNVDLinkType(zwShapeNVDLinkType: ZWShapeNVDLinkType){
        this.type =zwShapeNVDLinkType.value
    }

    fun setZWShapeNVDOpenType(zwShapeNVDOpenType: ZWShapeNVDOpenType){
        this.openType = zwShapeNVDOpenType.value
    }
}
