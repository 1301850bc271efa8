/*
 * Describes a floating merge-field object: its size, field name and merge info, plus fixed ftype
 * and type tags. Everything shared with inline merge fields (track changes, node id, cloning,
 * comparison, JSON output, style keys, op conversion and the change listener) is read from and
 * written to one private inline style, built at construction from mm_fld, mminfo and ftype.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * mm_fld is transient, so only the mminfo derived from it, with type "text", is written out.
 */
@Serializable
class ZWMergeFieldFloatStyle(

    @Transient
    override val mm_fld : String = "",

    @EncodeDefault
    @Serializable(with = MMInfoSerializer::class)
    override var mminfo: CommonMMInfo = MMInfo(mm_fld, mm_fld, "text"),

    override var ht : Float = 0F,

    override var wid : Float = 0F,

    @EncodeDefault
    override val ftype: String = "mergeField",

    @EncodeDefault
    override var type:String = "mergeField"

): ZWFloatObjectFieldStyle(), ZWMergeFieldStyle {

    // Shared merge-field behaviour is forwarded to an inline style built from the same field data
    @Transient
    private val inlineStyle = ZWMergeFieldInlineStyle(mm_fld = mm_fld, mminfo = mminfo, ftype = ftype)

    /**
     * Computed once during construction from this object; later changes to size or type do not
     * recompute it.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)

    /**
     * Each new instance gets a random six-character id unless deserialization supplies one.
     */
    override var id: String = Utils.getRandomString(6)

    /**
     * Track-change data lives only on the inline style; reads and writes pass straight through.
     */
    override var tc: ZWArrayList<TCStyle>?
        get() = inlineStyle.tc
        set(value) { inlineStyle.tc = value }

    override var nodeId: String?
        get() = inlineStyle.nodeId
        set(value) { inlineStyle.nodeId = value }

    /**
     * These methods answer from the inline style, which was not given ht, wid, type or
     * render_type.
     */
    override fun clone() = inlineStyle.clone()

    override fun equals(other: ZWStyle?) = inlineStyle.equals(other)

    override fun toJsonString() = inlineStyle.toJsonString()

    override fun toStyleJsonElement() = inlineStyle.toStyleJsonElement()

    override val styleKeys: ZWArrayList<String>
        get() = inlineStyle.styleKeys

    override val asOpStyle: ZWOpStyle
        get() = inlineStyle.asOpStyle

    /**
     * A listener set here is stored on the inline style, not on this object.
     */
    override var listener: StyleChangeObserver?
        get() = inlineStyle.listener
        set(value) { inlineStyle.listener = value }
}
