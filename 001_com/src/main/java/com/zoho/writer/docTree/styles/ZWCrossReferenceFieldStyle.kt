/*
 * Models a serializable cross-reference auto field whose reference info, when assigned, is stored
 * and then sent to any style listener.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWAutoFieldOpStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWCrossReferenceFieldStyle @JvmOverloads constructor(@EncodeDefault override var isauto: Int = 0, override val ftype: ZWAutoFieldType, override var id: String, @EncodeDefault var geo_transformation: GeoTransformation = GeoTransformation.defaultFalse): ZWAutoFieldStyles() {
    // Notifies the style listener with an autofield op carrying the new reference info
    var referenceInfo: ZWAutoFieldReferenceInfo? = null
        set(refInfo) {
            // Stored before notifying, so a listener reading this style sees the new value; null
            // is stored and sent as well.
            field = refInfo
            this.listener?.onStyleChange(ZWAutoFieldOpStyle("autofield").apply { this.referenceInfo = refInfo })
        }
}
