/*
 * Inline merge-field style that always writes mminfo, ftype and type when serialized. mm_fld is
 * never written and only seeds the default mminfo.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWMergeFieldInlineStyle @JvmOverloads constructor(
    override val id: String = Utils.getRandomString(6),
    @Transient override val mm_fld: String = "",
    @EncodeDefault @Serializable(with = MMInfoSerializer::class) override var mminfo:CommonMMInfo = MMInfo(mm_fld,mm_fld,"text"),
    @EncodeDefault override val ftype: String = "mergeField"
) : ZWMergeFieldStyle
{
    @EncodeDefault override var type = "mergeField"
    override var tc: ZWArrayList<TCAction>? = null
    // This first applies every default through this(), so mm_fld stays empty.
    constructor(mminfo: MMInfo) : this(){
        this.mminfo = mminfo
    }

    companion object {
        /**
         * One shared instance whose mminfo and tc are vars, so any change to it reaches every
         * user.
         */
        val nextRecord = com.zoho.writer.docTree.styles.ZWMergeFieldInlineStyle(mm_fld = "NEXT", mminfo = MMInfo("NEXT","Next Record","text"), ftype = "nextrecord")
    }
}
