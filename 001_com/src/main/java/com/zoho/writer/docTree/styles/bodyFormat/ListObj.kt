/*
 * ListObj keeps four keyed maps of list-formatting data and reports every change to an optional
 * StyleChangeObserver as a ZWOpDefaults op with subType "listFormat". Replacing a whole map
 * through its setter sends an op carrying the complete new map. Per-entry hooks on each map send
 * ops carrying a single entry. Setting the listener hooks all four current maps.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.StyleChangeObserver
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.ops.ZWOpDefaults
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
open class ListObj {
    /**
     * Marked Transient so the observer is left out of serialized output.
     */
    @Transient
    var listener: StyleChangeObserver? = null
        set(value) {
            field = value
            // Property initializers write the backing field without running the setters, so the
            // four default maps get their entry hooks only through this call.
            propagateListener()
        }

    var nums: ZWMap<String, ZWListNumsObj> = zwMapOf()
        set(value) {
            field = value
            // The new map is hooked before the op goes out, so later entry edits are also
            // reported; this op carries the full map, not a diff.
            wireNumsListeners(value)
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    this.nums = value
                }
            )
        }

    var abstractNums: ZWMap<String, ListObject> = zwMapOf()
        set(value) {
            field = value
            wireAbstractNumsListeners(value)
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    this.abstractNums = value
                }
            )
        }

    var numPicBullets: ZWMap<String, ZWNumPicBulletStyle> = zwMapOf()
        set(value) {
            field = value
            wireNumPicBulletsListeners(value)
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    this.numPicBullets = value
                }
            )
        }

    var defaultAbstractNums: ZWMap<String, ListObject> = zwMapOf()
        set(value) {
            field = value
            wireDefaultAbstractNumsListeners(value)
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    this.defaultAbstractNums = value
                }
            )
        }

    private fun propagateListener() {
        wireNumsListeners(nums)
        wireAbstractNumsListeners(abstractNums)
        wireNumPicBulletsListeners(numPicBullets)
        wireDefaultAbstractNumsListeners(defaultAbstractNums)
    }

    // Each entry change is reported as a list-format op holding only the changed entry.
    private fun wireNumsListeners(map: ZWMap<String, ZWListNumsObj>) {
        // The hook reads listener when it fires, so edits made while listener is null are not
        // reported. A null value still sends an op, but its map is empty and does not name the
        // key.
        map.setOnEntryChange { key, value ->
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    nums = zwMapOf<String, ZWListNumsObj>().apply { if (value != null) put(key, value) }
                }
            )
        }
    }

    private fun wireAbstractNumsListeners(map: ZWMap<String, ListObject>) {
        map.setOnEntryChange { key, value ->
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    abstractNums = zwMapOf<String, ListObject>().apply { if (value != null) put(key, value) }
                }
            )
        }
    }

    private fun wireNumPicBulletsListeners(map: ZWMap<String, ZWNumPicBulletStyle>) {
        map.setOnEntryChange { key, value ->
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    numPicBullets = zwMapOf<String, ZWNumPicBulletStyle>().apply { if (value != null) put(key, value) }
                }
            )
        }
    }

    private fun wireDefaultAbstractNumsListeners(map: ZWMap<String, ListObject>) {
        map.setOnEntryChange { key, value ->
            listener?.onStyleChange(
                ZWOpDefaults().apply {
                    subType = "listFormat"
                    defaultAbstractNums = zwMapOf<String, ListObject>().apply { if (value != null) put(key, value) }
                }
            )
        }
    }

    /**
     * Each putAll changes the existing maps in place, so the property setters do not run and no
     * whole-map op is sent. For a key present in both, the argument's entry replaces this one's,
     * and the argument is left unchanged.
     */
    fun merge(listObj: ListObj)
    {
        nums.putAll(listObj.nums)
        abstractNums.putAll(listObj.abstractNums)
        numPicBullets.putAll(listObj.numPicBullets)
        defaultAbstractNums.putAll(listObj.defaultAbstractNums)
    }

    fun toJsonString(): String {
        // A new Json instance is built on every call. ignoreUnknownKeys and isLenient only affect
        // decoding, so the encoded output uses the library's default format.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        return json.encodeToString(this)
    }
}
