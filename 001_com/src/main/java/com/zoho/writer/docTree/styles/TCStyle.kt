package com.zoho.writer.docTree.styles

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TCStyleSerializer::class)
sealed interface TCStyle {
    val action : TCType
    // the plugin gives the companion its serializer(), TCStyleSerializer, from the annotation above
    companion object
}
