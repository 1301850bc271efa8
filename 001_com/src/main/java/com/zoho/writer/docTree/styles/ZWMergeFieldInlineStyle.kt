/*
 * Describes an inline merge-field style whose merge info, ftype and type are serialized even at
 * their defaults, while mm_fld stays out of the output and only seeds the default merge info.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWMergeFieldInlineStyle @JvmOverloads constructor(
    override var id: String = Utils.getRandomString(6),
    @Transient
    override val mm_fld: String = "",
    @EncodeDefault
    @Serializable(with = MMInfoSerializer::class)
    override var mminfo: CommonMMInfo = MMInfo(id = mm_fld, display_name = mm_fld,
        type = "text"),
    @EncodeDefault
    override val ftype: String = "mergeField"
) : AbsZWStyle(), ZWMergeFieldStyle  {
    @EncodeDefault
    override var type: String = "mergeField"

    /**
     * Runs the default constructor first, so id is random and mm_fld empty, then replaces the
     * merge info with the given one.
     */
    constructor(mminfo: MMInfo) : this() {
        this.mminfo = mminfo
    }

    companion object{
        /**
         * Builds the next-record field: mm_fld and the merge info id are both NEXT, and ftype is
         * nextrecord instead of mergeField.
         */
        fun getNextRecord() : ZWMergeFieldInlineStyle{
            val MMInfo = MMInfo(id="NEXT",display_name="Next Record",type="text")
            return ZWMergeFieldInlineStyle(mm_fld="NEXT",mminfo=MMInfo,ftype="nextrecord")
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getId_") fun getId() = id
}
