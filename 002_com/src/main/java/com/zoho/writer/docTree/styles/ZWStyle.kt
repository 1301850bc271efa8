package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWStylesSerializer
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable(ZWStylesSerializer::class)
sealed interface ZWStyle {
    val type: String
    val tc: ZWArrayList<TCAction>?

    // Deep copy through a JSON round trip
    fun clone(): ZWStyle {
        // Any property the serializer leaves out comes back at its default, so the copy can differ
        // there.
        val jsonString = Json.encodeToString(ZWStyle.serializer(), this)
        return Json.decodeFromString(ZWStyle.serializer(), jsonString)
    }
}
