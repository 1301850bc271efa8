package com.zoho.writer.docTree.styles

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TCStyleSerializer::class)
sealed interface TCStyle {
    val action : TCType
    // The serialization plugin gives the companion serializer() from the annotation: every
    // TCStyle goes through the content-based selector.
}
