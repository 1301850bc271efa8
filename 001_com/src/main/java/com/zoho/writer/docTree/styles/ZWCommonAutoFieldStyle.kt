package com.zoho.writer.docTree.styles

/**
 * The style of an auto field (inline or floating): its id, whether it updates itself (isauto) and
 * which field it is (ftype).
 */
interface ZWCommonAutoFieldStyle : ZWCommonFieldStyle {
    override var id: String
    var isauto: Int
    val ftype: ZWAutoFieldType
}
