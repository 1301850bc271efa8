/*
 * A floating merge-field style that delegates track-change lookup and cloning to an inline
 * merge-field style built from the same field info, and rebuilds that inline style whenever mminfo
 * is replaced. Serialization skips mm_fld and the cached inline state but always writes mminfo,
 * ftype and type.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWMergeFieldFloatStyle(@Transient override val mm_fld: String = "", @EncodeDefault @Serializable(with = MMInfoSerializer::class) override var mminfo: CommonMMInfo = MMInfo(mm_fld, mm_fld, "text"), override var ht: Float = 0F, override var wid: Float = 0F, @EncodeDefault override val ftype: String = "mergeField", @EncodeDefault override var type: String = "mergeField", override var render_type: String? = null): ZWFloatObjectFieldStyle(), ZWMergeFieldStyle{

    override val id = Utils.getRandomString(6)

    // Inline counterpart that supplies track changes and cloning
    @Transient
    private var inlineMminfo = mminfo
    @Transient
    private var inlineStyle = ZWMergeFieldInlineStyle(mm_fld = mm_fld, mminfo = mminfo, ftype = ftype);
    private fun currentInlineStyle(): ZWMergeFieldInlineStyle {
        // Identity check: assigning a new mminfo object triggers a rebuild, but changing fields
        // inside the current object does not.
        if (inlineMminfo !== mminfo) {
            inlineMminfo = mminfo
            inlineStyle = ZWMergeFieldInlineStyle(mm_fld = mm_fld, mminfo = mminfo, ftype = ftype)
        }
        return inlineStyle
    }
    override fun getTc(): ZWArrayList<TCAction>? {
        return currentInlineStyle().getTc();
    }

    /**
     * The primary constructor runs first with mm_fld "", so the cached inline style is built from
     * the default info until the next call here swaps it.
     */
    constructor(mminfo: MMInfo): this(){
        this.mminfo = mminfo
    }

    /**
     * The result comes from the inline counterpart's clone.
     */
    override fun clone(): ZWStyle {
        return currentInlineStyle().clone();
    }
}
