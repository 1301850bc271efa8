package com.zoho.writer.ops

/**
 * An op style of a field (link, repeat, condition, auto field ...), carrying the field id.
 */
interface ZWOpCommonFieldStyle : ZWOpStyle {
    val id: String?
}
