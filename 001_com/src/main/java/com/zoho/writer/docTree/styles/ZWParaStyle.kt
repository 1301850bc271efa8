/*
 * Defines a paragraph style that kotlinx.serialization can read and write, with custom serializers
 * for its text style and its tc entries. It converts to two other style forms in different ways.
 * toZWDefaultParaStyle copies fields one by one into a new ZWDefaultParaStyle. toListParaStyle
 * encodes this object to JSON and decodes it as a ZWListParaStyle, so only what gets serialized
 * carries over.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWNewTextStyleSerializer
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.ZWJsonUtils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWParaStyle @JvmOverloads constructor(@Serializable(with = ZWNewTextStyleSerializer::class) var ts: ZWTextStyle? = null, @EncodeDefault override val type: String = "paragraph", override var tc: ZWArrayList<@Serializable(with = TCStyleSerializer::class) TCStyle>? = null) : PStyle(), ZWStyle {

    override var nodeId: String? = null

    fun toZWDefaultParaStyle(): ZWDefaultParaStyle {
        val newDefParaStyle = ZWDefaultParaStyle()
        // ts must be null or a ZWDefaultTextStyle, or this cast throws ClassCastException.
        newDefParaStyle.textFormat = ts as ZWDefaultTextStyle?
        newDefParaStyle.tc?.clear()
        // The target's tc list is emptied and then refilled with these entries, but only if that
        // list is not null.
        tc?.let { newDefParaStyle.tc?.addAll(it) }
        // al is used as an index into ZWAlignmentType, so null picks the first constant and an
        // out-of-range value throws.
        newDefParaStyle.paragraphAlignment = ZWAlignmentType.values()[al ?: 0]
        newDefParaStyle.ls = ls
        newDefParaStyle.styleLeftMargin = styleLeftMargin
        newDefParaStyle.sa = sa
        newDefParaStyle.bgc = bgc
        newDefParaStyle.fli = fli
        newDefParaStyle.borders = borders
        newDefParaStyle.mr = mr
        newDefParaStyle.sb = sb
        newDefParaStyle.ml = ml
        newDefParaStyle.lineRule = lineRule
        newDefParaStyle.ps_cnfStyl = ps_cnfStyl
        newDefParaStyle.autoSb = autoSb
        newDefParaStyle.autoSa = autoSa
        newDefParaStyle.en_pb = en_pb
        newDefParaStyle.en_kn = en_kn
        newDefParaStyle.en_bl = en_bl
        newDefParaStyle.en_wo = en_wo
        newDefParaStyle.ti = ti
        newDefParaStyle.tps = tps
        newDefParaStyle.dir = dir
        newDefParaStyle.hd = hd
        newDefParaStyle.pl = pl
        newDefParaStyle.pr = pr
        newDefParaStyle.ts_al = ts_al
        newDefParaStyle.ps_ol = ps_ol
        newDefParaStyle.isContextualSpacing = isContextualSpacing
        newDefParaStyle.supressAutoHyphens = supressAutoHyphens
        newDefParaStyle.code = code
        return newDefParaStyle
    }

    // Converts by round-tripping through JSON
    fun toListParaStyle(): ZWListParaStyle {
        // The result depends on what this class's serializer writes and on how ZWJsonUtils.json
        // treats keys that ZWListParaStyle does not declare.
        return ZWJsonUtils.json.decodeFromString(ZWListParaStyle.serializer(), ZWJsonUtils.json.encodeToString(serializer(), this))
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
