/*
 * Float-object field style defaulting both dimension units to px, which @EncodeDefault writes out
 * even when unchanged.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWFloatObjectFieldStyle : ZWFloatObjStyle(), ZWCommonFieldStyle{
    /**
     * Six-character id from Utils.getRandomString.
     */
    override val fid: String? = Utils.getRandomString(6)
    @EncodeDefault
    override var ht_un: String = "px"
    @EncodeDefault
    override var wid_un: String = "px"
}
