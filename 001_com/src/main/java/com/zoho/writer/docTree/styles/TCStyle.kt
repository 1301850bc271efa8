package com.zoho.writer.docTree.styles

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TCStyleSerializer::class)
sealed interface TCStyle {
    val action : TCType
    companion object {
        /**
         * Explicit companion serializer so every TCStyle goes through the content-based selector.
         */
        fun serializer(): KSerializer<TCStyle> = TCStyleSerializer

    }
}
