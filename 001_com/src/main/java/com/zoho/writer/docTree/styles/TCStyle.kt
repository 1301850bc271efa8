package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = TCStyleSerializer::class)
sealed interface TCStyle {
    val action : TCType
    /**
     * The serialization plugin gives this companion serializer(), which returns TCStyleSerializer,
     * so every TCStyle goes through the content-based selector.
     */
    companion object
}
