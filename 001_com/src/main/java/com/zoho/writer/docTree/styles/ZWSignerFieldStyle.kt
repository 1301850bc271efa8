package com.zoho.writer.docTree.styles

interface ZWSignerFieldStyle: ZWCommonFieldStyle {
    val sfInfo: SfInfo
    override val id: String
    val signType: String?
    val signService: String?
    var ht: Float
    var wid: Float
    /**
     * The inline implementation defaults this to "inline".
     */
    var render_type: String?
    var name: String?
}
