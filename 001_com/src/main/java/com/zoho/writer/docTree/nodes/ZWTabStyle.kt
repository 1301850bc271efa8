package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.AbsZWStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
open class ZWTabStyle : AbsZWStyle() {

    @EncodeDefault
    override val type: String = "text"

    @EncodeDefault
    open val st: String = "tab"

    // JVM-transient only; still part of the serialized form
    @kotlin.jvm.Transient
    var leader: Int? = null

    @kotlin.jvm.Transient
    var width: Float? = null

    /**
     * Copies through a JSON round trip, so only serialized properties survive; encoding uses a
     * lenient Json, but decoding uses the default one.
     */
    override fun clone(): ZWTabStyle {
        val jsonString = Json{
            isLenient = true
        }.encodeToString(ZWTabStyle.serializer(), this)
        return Json.decodeFromString(ZWTabStyle.serializer(), jsonString)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
