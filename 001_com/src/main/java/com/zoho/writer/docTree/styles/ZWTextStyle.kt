/*
 * Holds a text style that adds a link url and a tooltip to the inherited text attributes. A change
 * to either field reports a one-field op style to the listener. merge copies another style's set
 * values over this one. get reads a subset of attributes by string key, and equals also compares
 * url and tooltip.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWTextOpStyle
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
open class ZWTextStyle : ZWDefaultTextStyle() {

    var url : String? = null
        set(value) {
            // The field is stored before the listener is told, so a listener that reads this style
            // back sees the new value.
            field = value
            // The listener receives an op style with only url set, and nothing is sent when no
            // listener is attached.
            listener?.onStyleChange(ZWTextOpStyle().apply {
                url = value
            })
        }

    var tooltip : String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().apply {
                tooltip = value
            })
        }

    fun setUrlLink(urlLink : String?) {
        url = urlLink
    }

    /**
     * Only non-null values win, so merging a style whose only set value is url "x" changes url
     * alone. Because url and tooltip go through their setters, merging them notifies the listener.
     */
    fun merge(style : ZWTextStyle) {
        style.ff?.let { ff = it }
        style.fw?.let { fw = it }
        style.hideText?.let { hideText = it }
        style.fw_i?.let { fw_i = it }
        style.fgc?.let { fgc = it }
        style.size?.let { size = it }
        style.fs?.let { fs = it }
        style.td?.let { td = it }
        style.cs?.let { cs = it }
        style.fv?.let { fv = it }
        style.va?.let { va = it }
        style.bgc?.let { bgc = it }
        style.st?.let { st = it }
        style.char_sty?.let { char_sty = it }
        style.info?.let { info = it }
        style.link?.let { link = it }
        style.tt?.let { tt = it }
        style.url?.let { url = it }
        style.tooltip?.let { tooltip = it }
    }

    /**
     * Keys outside this list, such as "url", "tooltip" or "va", return null, just like an unset
     * attribute.
     */
    operator fun get(styleKey : String) : Any? {
        return when (styleKey) {
            "ff" -> ff
            "fw" -> fw
            "fw_i" -> fw_i
            "fgc" -> fgc
            "size" -> size
            "fs" -> fs
            "td" -> td
            "cs" -> cs
            "fv" -> fv
            "st" -> st
            "bgc" -> bgc
            else -> null
        }
    }

    override fun equals(other: ZWStyle?): Boolean {
        if (other !is ZWTextStyle) {
            return false
        }
        // Identity returns true at once. Otherwise the inherited attributes, tooltip and url must
        // all be equal.
        return if (other === this) {
            true
        } else super.equals(other) && tooltip == other.tooltip && url == other.url
    }
}
