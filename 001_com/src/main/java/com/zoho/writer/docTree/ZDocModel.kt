/*
 * A serializable document model that holds revision numbers, body defaults, a style list, lock
 * operations and the plain text content, and hands event dispatch to an EventHandler. Callers read
 * text and styles by position. Lock ops live in the serialized locks list and are mirrored by a
 * transient collection whose setter writes back to that list. init fires the start event, then the
 * end event.
 */
package com.zoho.writer.docTree

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.zwDocOp.ZWDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWDocOpSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
class ZDocModel(
    val rev: Int,
    val ver: Int,
    @SerialName("mig_ver") val migVer: Int,
    var defaults: ZWDefaults,
    val ranges: JsonObject? = null,
    val zdoc: Boolean? = null,
    val styles: ZWArrayList<@Serializable(with = ZWNewStyleSerializer::class) ZWStyle?>,
    private var locks: ZWArrayList<@Serializable(with = ZWDocOpSerializer::class) ZWDocOp> = ZWArrayList(),
    var content: String
): BaseEventHandler by EventHandler() {
    // Replacing the collection also keeps the serialized locks in sync
    @Transient
    var lockOpCollection: ZWDocOpCollection = ZWDocOpCollection().apply {
        // The first collection wraps the deserialized locks list, so both start out as the same
        // list.
        docOps = locks
    }
        set(value) {
            // Serialization writes locks, not this property, so without this line a replaced
            // collection would be dropped from getModelString.
            locks = value.docOps
            field = value
        }
    fun getBodyFormat(): ZWDefaults = defaults

    fun getBodyFormatString(): String {
        return Json.encodeToString(ZWDefaults.serializer(), defaults)
    }

    fun getModelString(): String {
        return Json.encodeToString(ZDocModel.serializer(), this)
    }

    fun init() {
        beforeInit()
        afterInit()
    }

    fun beforeInit() {
        trigger("model/initStart", this)
    }

    fun afterInit() {
        trigger("model/initEnd", this)
    }

    fun getDocumentLength(): Int = content.length

    fun getFormats(): ZWArrayList<ZWStyle?> = styles

    fun getFormatsBetween(start: Int?, end: Int): ZWArrayList<ZWStyle?> {
        // A null start returns the whole style list itself and ignores end; otherwise the slice
        // comes from subListJS.
        return start?.let { styles.subListJS(it, end) } ?: styles
    }

    fun getText(from: Int, to: Int): String {
        // Only from and to are range-checked here; with content "abc", getText(1, 3) gives "bc"
        // and getText(0, 4) throws. A from greater than to still fails inside substring.
        if (from >= 0 && to <= content.length) {
            return content.substring(from, to)
        } else throw Error("Error @getText@Zdoc out of range")
    }

    fun getRangesJs(): JsonObject? = ranges

    /**
     * These limit checks always report false, and the image count is always zero.
     */
    fun isTextLimitExceeded(): Boolean = false

    fun isImageLimitExceeded(): Boolean = false

    fun isCellLimitExceeded(): Boolean = false

    fun getImageCount(): Int = 0

    fun getLocksInternal(): ZWDocOpCollection {
        return lockOpCollection
    }

    fun getFormatAt(pos: Int): ZWStyle? {
        // Any position outside the list, negatives included, gives null instead of throwing.
        return if(pos in 0 until styles.getLength())
            styles[pos]
        else null
    }

    fun getCharAt(pos: Int): String? {
        return content.getOrNull(pos)?.toString()
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getContent_") fun getContent() = content
    @get:JvmName("bodyFormat_") val bodyFormat get() = getBodyFormat()
    @get:JvmName("locksInternal_") val locksInternal get() = getLocksInternal()

    companion object {
        /** The content version ("mig_ver") of the documents the model writes. */
        const val MIG_VER = 14
    }
}
