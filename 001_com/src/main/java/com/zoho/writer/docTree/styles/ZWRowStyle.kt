/*
 * Holds a table row's style as a serializable object: alignment, height, height rule, a no-split
 * flag and repeat, condition and field data. Setting al, ht, htRule or cantsplit stores the value
 * and then sends any attached listener a ZWOpRowStyle carrying only that one field. The other
 * fields change without notice. The listener is transient, so a decoded instance has none until
 * one is attached.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ops.ZWOpRowStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class ZWRowStyle @JvmOverloads constructor(var id: String = "rw_${Utils.getRandomString(4)}",
                                                @EncodeDefault override val type: String = "row"):
        AbsZWStyle(), StyleProvider {

    var al: ZWTableAlign? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpRowStyle().also {
                it.al = value
            })
        }
    var ht: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpRowStyle().also {
                it.ht = value
            })
        }
    var htRule: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpRowStyle().also {
                it.htRule = value
            })
        }
    var cantsplit: Boolean? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpRowStyle().also {
                it.cantsplit = value
            })
        }

    var mminfo: ZWTableRepeatMMInfo? = null

    var condition: ZWArrayList<Condition>? = null

    var fieldInfos : ZWMap<String, CommonMMInfo>? = null

    var pattern : String? = null

    var ftype : String? = null

    @Transient override var listener: StyleChangeObserver? = null

    fun setAlign(zwTableAlign: ZWTableAlign) {
        this.al = zwTableAlign
    }

    fun setHeight(value: String) {
        this.ht = value
    }

    /**
     * Stores the enum's string value, so htRule holds raw text.
     */
    fun setHeightRule(value: ZWTableRowHeightRuleType) {
        this.htRule = value.value
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
    /**
     * Goes through ht, so assigning here also notifies the listener.
     */
    var height: String?
        @JvmName("heightValue") get() = ht
        @JvmName("heightAssign") set(value) { ht = value }
    var heightRule: ZWTableRowHeightRuleType?
        @JvmName("heightRuleValue") get() = ZWTableRowHeightRuleType.entries.firstOrNull { it.value == htRule }
        @JvmName("heightRuleAssign") set(value) { htRule = value?.value }
}
