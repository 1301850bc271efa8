/*
 * Holds a link's url, target, tooltip and text; each setter stores the value, then sends any
 * attached listener a link op style built from this style's type. The numeric link kind is set
 * from a ZWLinkType, and id defaults to Utils.getRandomString(10).
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWLinkOpStyle
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWLinkStyle @JvmOverloads constructor(
    override var id:String =  Utils.getRandomString(10),
    var lnktype: Int, @EncodeDefault override var type: String = "link"
): AbsZWStyle(), ZWCommonFieldStyle {

    var url: String? = null
        set(value) {
            field = value
            // The op carries only the changed field, so each assignment reports one field; with no
            // listener the value is still stored.
            this.listener?.onStyleChange(
                ZWLinkOpStyle(type).apply {
                    url = value
                } as ZWOpStyle
            )
        }

    var target: String? = null
        set(value) {
            field = value
            this.listener?.onStyleChange(
                ZWLinkOpStyle(type).apply {
                    target = value
                } as ZWOpStyle
            )
        }

    var tooltip: String? = null
        set(value) {
            field = value
            this.listener?.onStyleChange(
                ZWLinkOpStyle(type).apply {
                    tooltip = value
                } as ZWOpStyle
            )
        }

    var text: String? = null
        set(value) {
            field = value
            this.listener?.onStyleChange(
                ZWLinkOpStyle(type).apply {
                    text = value
                } as ZWOpStyle
            )
        }

    fun setUrlLink(link: String?){
        this.url = link
    }

    fun setType(zwLinkType: ZWLinkType){
        // Only the enum's int value is kept, and this assignment notifies no listener, unlike the
        // four string properties.
        this.lnktype = zwLinkType.value
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getText_") fun getText() = text
    @JvmName("getType_") fun getType() = type
}
