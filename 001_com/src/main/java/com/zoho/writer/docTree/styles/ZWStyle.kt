package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWStylesSerializer
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.ops.ZWOpStyleSerializer

@Serializable(ZWStylesSerializer::class)
interface ZWStyle {
    val type: String
    var tc: ZWArrayList<TCStyle>?
    var nodeId: String?
    var listener: StyleChangeObserver?

    fun clone(): ZWStyle {
        val jsonString = Json.encodeToString(ZWStyle.serializer(), this)
        return Json.decodeFromString(ZWStyle.serializer(), jsonString)
    }

    fun clone_2(): ZWStyle = clone()
    fun clone__(): ZWStyle = clone()

    /** Two styles are equal when they serialize to the same JSON. */
    fun equals(other: ZWStyle?): Boolean = other != null && toJsonString() == other.toJsonString()

    fun toJsonString(): String = Json.encodeToString(ZWStyle.serializer(), this)

    fun toStyleJsonElement(): JsonElement = Json.encodeToJsonElement(ZWStyle.serializer(), this)

    /** The keys this style sets, as serialized. */
    val styleKeys: ZWArrayList<String>
        get() = ZWArrayList<String>().also { keys -> (toStyleJsonElement() as? JsonObject)?.keys?.forEach { keys.add(it) } }

    /** The same style read as an op style, chosen by its "type". */
    val asOpStyle: ZWOpStyle
        get() = Json.decodeFromJsonElement(ZWOpStyleSerializer, toStyleJsonElement())
}
