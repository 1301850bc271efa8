package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = TCStyleSerializer::class)
sealed interface TCStyle {
    val action : TCType
}
