/*
 * Signer field styles add sfInfo, signType, signService, ht, wid, render_type and name to
 * ZWCommonFieldStyle.
 */
package com.zoho.writer.docTree.styles

interface ZWSignerFieldStyle: ZWCommonFieldStyle {
    val sfInfo: SfInfo
    override var id: String
    val signType: String?
    val signService: String?
    val ht: Float?
    val wid: Float?
    var render_type: String?
    var name: String?
}
