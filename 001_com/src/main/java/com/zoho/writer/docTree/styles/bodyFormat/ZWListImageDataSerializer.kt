package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.ZWSVGListData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A list image with an "img" object is a picture bullet; anything else is a built-in SVG bullet.
 */
object ZWListImageDataSerializer : JsonContentPolymorphicSerializer<ZWListImageData>(ZWListImageData::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out ZWListImageData> {
        return if (element is JsonObject && element.containsKey("img")) ZWNumPicBulletStyle.serializer()
        else ZWSVGListData.serializer()
    }
}
