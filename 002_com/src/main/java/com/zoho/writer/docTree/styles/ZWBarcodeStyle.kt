package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWBarcodeStyle @JvmOverloads constructor(open val barcode_info:BarcodeInfo? = null, override var ht:Float, @EncodeDefault override var ht_un:String = "px", override var wid:Float ,@EncodeDefault override var wid_un:String = "px",
                          open val src: String, override var alt:String = "",override var render_type:String? = "inline"
                          , open var tooltip:String? = null) : ZWCommonImageStyle() {
    /**
     * Each new instance gets a random 7-character id unless a decoded value replaces it.
     */
    override var id:String = Utils.getRandomString(7)
    // Set once at creation; floating barcodes get a random id unless a decoded or assigned value replaces it
    override var fid:String? = if(render_type == "float") Utils.getRandomString(7) else null
    /**
     * EncodeDefault makes subType appear in the encoded output even though it equals its default.
     */
    @EncodeDefault
    val subType : String = "BarCode"
}
