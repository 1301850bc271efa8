/*
 * Holds a table cell's style, serializable through kotlinx.serialization. Setting rspan, cspan,
 * merge, z_td_bgc or bgimg stores the value, then passes the listener a ZWOpCellStyle that carries
 * only that one field. The tc, nodeId and mminfo fields change with no notification.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpCellStyle
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWCellStyle @JvmOverloads constructor(
    val id: String = "cl_" + Utils.getRandomString(4),
    @EncodeDefault override val type: String = "cell"
) :
    ZWCommonCellStyle(), ZWStyle {
    override var tc: ZWArrayList<@Serializable(with = TCStyleSerializer::class) TCStyle>? = null
    var rspan: Int? = null
        @OptIn(InternalWriterApi::class)
        set(value) {
            field = value
            // The op carries only rspan, so the listener gets just this change. Nothing is sent
            // when listener is null.
            listener?.onStyleChange(ZWOpCellStyle().apply { this.rspan = value })
        }
    var cspan: Int? = null
        @OptIn(InternalWriterApi::class)
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().apply { this.cspan = value })
        }
    var merge: ZWTableMerge? = null
        @OptIn(InternalWriterApi::class)
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().apply { this.merge = value })
        }
    var z_td_bgc: String? = null
        @OptIn(InternalWriterApi::class)
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().apply { this.z_td_bgc = value })
        }
    var bgimg: String? = null
        @OptIn(InternalWriterApi::class)
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpCellStyle().apply { this.bgimg = value })
        }
    override var nodeId: String? = null
    var mminfo: ZWTableRepeatMMInfo? = null
    fun setCellBackground(rgbColor: String) {
        // This goes through the z_td_bgc setter, so the listener is notified too.
        z_td_bgc = rgbColor
    }
    companion object {
        const val ZWDefaultCellWidth = 2.167f

    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
    /**
     * The JvmName accessors avoid a JVM signature clash with setCellBackground(String). Both
     * accessors read and write z_td_bgc, so assigning here also notifies.
     */
    var cellBackground: String?
        @JvmName("cellBackgroundValue") get() = z_td_bgc
        @JvmName("cellBackgroundAssign") set(value) { z_td_bgc = value }
}
