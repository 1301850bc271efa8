package com.zoho.writer.docTree

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object UserDetailBaseSerializer :
    JsonContentPolymorphicSerializer<UserDetailBase>(UserDetailBase::class) {
    // Only the full user detail carries "showNavigationPane"; anything else is the basic form.
    override fun selectDeserializer(element: JsonElement): KSerializer<out UserDetailBase> {
        // Only the key's presence is checked, not its value. A non-object element makes jsonObject
        // throw instead of falling back.
        return if (element.jsonObject.containsKey("showNavigationPane")) {
            UserDetail.serializer()
        } else {
            BaseUserDetail.serializer()
        }
    }
}
