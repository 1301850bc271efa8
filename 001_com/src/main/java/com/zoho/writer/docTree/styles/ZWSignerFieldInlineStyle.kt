/*
 * Serializable signer-field style for the ZWSignerFieldStyle contract, with an id from
 * Utils.getRandomString(6) and fixed inline and signerfield type values.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWSignerFieldInlineStyle(
    override val sfInfo: SfInfo,
     override var ht: Float? = null,
     override var wid: Float? = null,
    override val signType: String? = null,
    override val signService: String? = null,
    override var name: String? = null,
): AbsZWStyle(), ZWSignerFieldStyle {
    override var id: String = Utils.getRandomString(6)
    /**
     * EncodeDefault makes kotlinx.serialization write these values even when left at their
     * defaults, which it would otherwise omit.
     */
    @EncodeDefault
    override var render_type: String? = "inline"
    @EncodeDefault
    override var type: String = "signerfield"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getId_") fun getId() = id
}
