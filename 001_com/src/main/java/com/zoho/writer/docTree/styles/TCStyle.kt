package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = TCStyleSerializer::class)
sealed interface TCStyle {
    val action : TCType
    // The serialization plugin gives the companion its serializer(), TCStyleSerializer (the
    // content-based selector), from the annotation above; a hand-written one clashes with it.
    companion object
}
