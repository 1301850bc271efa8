/*
 * Serializable op style for a merge field: the type is fixed at construction, and the other
 * properties stay null unless deserialization fills them through their private setters.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.MMInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWMergeFieldOpStyle(override val type:String) : AbsZWOpStyle() , ZWOpMergeFieldStyle{
    override var id: String? = null
        private set
    override var mm_fld:String? = null
        private set
    override var mminfo:MMInfo? = null
        private set
    override var ftype:String? = null
        private set
}
