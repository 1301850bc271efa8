/*
 * Serializable holder for to-do list styling that wraps one reassignable StrikeThroughTd value.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
class ToDOListStyles(
    var td: StrikeThroughTd
)
